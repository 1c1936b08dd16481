/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.galveza.qrcode.models;

public class AdsModel {
}
