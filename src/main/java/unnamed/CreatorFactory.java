/*
 * Maps an integer format code to a new ActionCreator. Codes 0 to 7 each select one Create…Impl
 * class.
 */
package unnamed;

import com.galveza.qrcode.process.create.impl.CreateContactImpl;
import com.galveza.qrcode.process.create.impl.CreateEmailImpl;
import com.galveza.qrcode.process.create.impl.CreateMapImpl;
import com.galveza.qrcode.process.create.impl.CreatePhoneImpl;
import com.galveza.qrcode.process.create.impl.CreateSMSImpl;
import com.galveza.qrcode.process.create.impl.CreateTextImpl;
import com.galveza.qrcode.process.create.impl.CreateUrlImpl;
import com.galveza.qrcode.process.create.impl.CreateVCardImpl;

public class CreatorFactory {
    public static ActionCreator getCreator(int format) {
        switch (format) {
            case 0:
                return new CreateTextImpl();
            case 1:
                return new CreateUrlImpl();
            case 2:
                return new CreateEmailImpl();
            case 3:
                return new CreatePhoneImpl();
            case 4:
                return new CreateContactImpl();
            case 5:
                return new CreateVCardImpl();
            case 6:
                return new CreateSMSImpl();
            case 7:
                return new CreateMapImpl();
            // Any other code, such as -1 or 8, gets the same text creator as 0, and every call
            // returns a new instance.
            default:
                return new CreateTextImpl();
        }
    }
}
