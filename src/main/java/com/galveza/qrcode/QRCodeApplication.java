/*
 * Initialises Hawk storage once per process start, before any activity, dialog or test reads or
 * writes its keys.
 */
package com.galveza.qrcode;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * The app's Application. Hawk keeps every setting and list of the app, so it is ready before the
 * first screen reads it.
 */
public class QRCodeApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    Hawk.init(this).build();
  }
}
