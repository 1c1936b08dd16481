/*
 * Classifies a scanned string by its leading scheme or host prefix, compared case-insensitively.
 * createProcessor returns a new ContentProcessor for the first prefix that matches, and getPrefix
 * returns a canonical prefix string for the same input, so the two chains must be changed together
 * when a prefix is added. Many spellings collapse to one result, such as both SMS schemes, the
 * four map forms, and the web and bare-host forms of the video and social sites. Anything
 * unmatched, including an empty string, falls through to the text handler in one method and the
 * text key in the other.
 */
package unnamed;

import com.galveza.qrcode.process.impl.BizCardProcessImpl;
import com.galveza.qrcode.process.impl.ContactProcessImpl;
import com.galveza.qrcode.process.impl.EmailProcessImpl;
import com.galveza.qrcode.process.impl.FacebookProcessImpl;
import com.galveza.qrcode.process.impl.InstagramProcessImpl;
import com.galveza.qrcode.process.impl.ItuneProcessImpl;
import com.galveza.qrcode.process.impl.MapProcessImpl;
import com.galveza.qrcode.process.impl.PhoneProcessImpl;
import com.galveza.qrcode.process.impl.PlaystoreProcessImpl;
import com.galveza.qrcode.process.impl.SMSProcessImpl;
import com.galveza.qrcode.process.impl.TextProcessImpl;
import com.galveza.qrcode.process.impl.TwitterProcessImpl;
import com.galveza.qrcode.process.impl.UrlProcessImpl;
import com.galveza.qrcode.process.impl.VCardProcessImpl;
import com.galveza.qrcode.process.impl.YoutubeProcessImpl;

public class ProcessFactory {
    /**
     * Each branch lowercases both qrData and the prefix, so 'TEL:123' matches 'tel:' and yields a
     * PhoneProcessImpl. A null qrData throws NullPointerException at the first check.
     */
    public static ContentProcessor createProcessor(String qrData) {
        if (qrData.toLowerCase().startsWith("mailto:".toLowerCase())) {
          return new EmailProcessImpl();
        } else if (qrData.toLowerCase().startsWith("tel:".toLowerCase())) {
          return  new PhoneProcessImpl();
        } else if (qrData.toLowerCase().startsWith("MECARD".toLowerCase())) {
          return  new ContactProcessImpl();
        } else if (qrData.toLowerCase().startsWith("BIZCARD".toLowerCase())) {
          return  new BizCardProcessImpl();
        } else if (qrData.toLowerCase().startsWith("BEGIN:VCARD".toLowerCase())) {
            return  new VCardProcessImpl();
        }else if (qrData.toLowerCase().startsWith("smsto:".toLowerCase())) {
          // Neither 'smsto:' nor 'sms:' is a prefix of the other, so the order of these two checks
          // does not matter.
          return  new SMSProcessImpl();
        }else if (qrData.toLowerCase().startsWith("sms:".toLowerCase())) {
          return  new SMSProcessImpl();
        }else if (qrData.toLowerCase().startsWith("facetime-audio:".toLowerCase())) {
          // Both facetime schemes are also handed to SMSProcessImpl, although getPrefix keeps
          // their own scheme strings.
          return  new SMSProcessImpl();
        }else if (qrData.toLowerCase().startsWith("facetime:".toLowerCase())) {
          return  new SMSProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://maps.google.com/".toLowerCase())) {
           // Four map forms, including the bare geo: scheme, share MapProcessImpl.
           return new MapProcessImpl();
        }else if (qrData.toLowerCase().startsWith("geo:".toLowerCase())) {
          return new MapProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://www.google.com/maps/".toLowerCase())) {
           return new MapProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://google.com/maps/".toLowerCase())) {
           return new MapProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://play.google.com/store/".toLowerCase())) {
          return new PlaystoreProcessImpl();
        }else if (qrData.toLowerCase().startsWith("market://details".toLowerCase())) {
          return new PlaystoreProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://itunes.apple.com/us/app/".toLowerCase())) {
           // Only the three listed paths reach ItuneProcessImpl; other https links on those hosts
           // fall through to UrlProcessImpl.
           return new ItuneProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://geo.itunes.apple.com/us/book/".toLowerCase())) {
          return new ItuneProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://geo.itunes.apple.com/us/album/".toLowerCase())) {
          return new ItuneProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://www.youtube.com/".toLowerCase())) {
          return new YoutubeProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://youtu.be/".toLowerCase())) {
          return new YoutubeProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://youtube.com/".toLowerCase())) {
          return new YoutubeProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://www.facebook.com/".toLowerCase())) {
          return new FacebookProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://fb.com".toLowerCase())) {
          return new FacebookProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://m.facebook.com".toLowerCase())) {
          return new FacebookProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://facebook.com/".toLowerCase())) {
          return new FacebookProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://www.fb.com".toLowerCase())) {
          return new FacebookProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://twitter.com/".toLowerCase())) {
          return new TwitterProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://www.twitter.com/".toLowerCase())) {
          return new TwitterProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://www.instagram.com/".toLowerCase())) {
          return new InstagramProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://instagram.com/".toLowerCase())) {
          return new InstagramProcessImpl();
        }else if (qrData.toLowerCase().startsWith("http://".toLowerCase())) {
          return new UrlProcessImpl();
        }else if (qrData.toLowerCase().startsWith("https://".toLowerCase())) {
          return new UrlProcessImpl();
        }else if (qrData.toLowerCase().startsWith("www.".toLowerCase())) {
          return new UrlProcessImpl();
        } else {
            // Reached for empty input and for any string without a listed prefix.
            return new TextProcessImpl();
        }
    }
  /**
   * Returns a canonical prefix, not necessarily the matched text, by the same case-insensitive
   * checks as createProcessor. Unmatched input returns the literal 'KEY_TYPE_TEXT', and null input
   * throws NullPointerException.
   */
  public static String getPrefix(String qrData){
    String type;
    if(qrData.toLowerCase().startsWith("mailto:".toLowerCase())){
      type = "mailto:";
    }else if(qrData.toLowerCase().startsWith("tel:".toLowerCase())){
      type = "tel:";
    }else if(qrData.toLowerCase().startsWith("MECARD".toLowerCase())){
      type = "MECARD";
    }else if(qrData.toLowerCase().startsWith("BIZCARD".toLowerCase())){
      type = "BIZCARD";
    }else if(qrData.toLowerCase().startsWith("BEGIN:VCARD".toLowerCase())){
      type = "BEGIN:VCARD";
    }else if(qrData.toLowerCase().startsWith("facetime-audio:".toLowerCase())){
      // Unlike createProcessor, the facetime schemes are tested before the SMS ones. None of these
      // four is a prefix of another, so the result is the same.
      type = "facetime-audio:";
    }else if(qrData.toLowerCase().startsWith("facetime:".toLowerCase())){
      type = "facetime:";
    }else if(qrData.toLowerCase().startsWith("smsto:".toLowerCase())){
      type = "smsto:";
    }else if(qrData.toLowerCase().startsWith("sms:".toLowerCase())){
      // 'sms:' is normalised to 'smsto:', so callers cannot tell the two schemes apart from this
      // value.
      type = "smsto:";
    }else if(qrData.toLowerCase().startsWith("https://maps.google.com/".toLowerCase())){
      type = "https://maps.google.com/";
    }else if(qrData.toLowerCase().startsWith("geo:".toLowerCase())){
      // geo: and the other web map forms all report the same web map prefix.
      type = "https://maps.google.com/";
    }else if(qrData.toLowerCase().startsWith("https://www.google.com/maps/".toLowerCase())){
      type = "https://maps.google.com/";
    }else if(qrData.toLowerCase().startsWith("https://google.com/maps/".toLowerCase())){
      type = "https://maps.google.com/";
    }else if(qrData.toLowerCase().startsWith("https://play.google.com/store/".toLowerCase())){
      type = "https://play.google.com/store/";
    }else if(qrData.toLowerCase().startsWith("market://details".toLowerCase())){
      type = "https://play.google.com/store/";
    }else if(qrData.toLowerCase().startsWith("https://itunes.apple.com/us/app/".toLowerCase())){
      // Each of the three store-app paths keeps its own prefix here, while createProcessor sends
      // all three to one processor.
      type = "https://itunes.apple.com/us/app/";
    }else if(qrData.toLowerCase().startsWith("https://geo.itunes.apple.com/us/book/".toLowerCase())){
      type = "https://geo.itunes.apple.com/us/book/";
    }else if(qrData.toLowerCase().startsWith("https://geo.itunes.apple.com/us/album/".toLowerCase())){
      type = "https://geo.itunes.apple.com/us/album/";
    }else if(qrData.toLowerCase().startsWith("https://www.youtube.com/".toLowerCase())){
      type = "https://www.youtube.com/";
    }else if(qrData.toLowerCase().startsWith("https://youtu.be/".toLowerCase())){
      type = "https://www.youtube.com/";
    }else if(qrData.toLowerCase().startsWith("https://youtube.com/".toLowerCase())){
      type = "https://www.youtube.com/";
    }else if(qrData.toLowerCase().startsWith("https://www.facebook.com/".toLowerCase())){
      type = "https://www.facebook.com/";
    }else if(qrData.toLowerCase().startsWith("https://fb.com".toLowerCase())){
      type = "https://www.facebook.com/";
    }else if(qrData.toLowerCase().startsWith("https://m.facebook.com".toLowerCase())){
      type = "https://www.facebook.com/";
    }else if(qrData.toLowerCase().startsWith("https://facebook.com/".toLowerCase())){
      type = "https://www.facebook.com/";
    }else if(qrData.toLowerCase().startsWith("https://www.fb.com".toLowerCase())){
      type = "https://www.facebook.com/";
    }else if(qrData.toLowerCase().startsWith("https://twitter.com/".toLowerCase())){
      type = "https://twitter.com/";
    }else if(qrData.toLowerCase().startsWith("https://www.twitter.com/".toLowerCase())){
      type = "https://twitter.com/";
    }else if(qrData.toLowerCase().startsWith("https://www.instagram.com/".toLowerCase())){
      type = "https://www.instagram.com/";
    }else if(qrData.toLowerCase().startsWith("https://instagram.com/".toLowerCase())){
      type = "https://www.instagram.com/";
    }else if(qrData.toLowerCase().startsWith("http://".toLowerCase())){
      type = "http://";
    }else if(qrData.toLowerCase().startsWith("https://".toLowerCase())){
      type = "http://";
    }else if(qrData.toLowerCase().startsWith("www.".toLowerCase())){
      type = "http://";
    }else {
      // Sentinel key for plain text, returned when no prefix matched.
      type = "KEY_TYPE_TEXT";
    }
    return type;
  }
}
