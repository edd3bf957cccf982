/*
 * Maps a fixed customer selection to two port numbers, returned as strings. Both port lookups
 * switch on getCustomer, which always returns CalDigit, so they currently yield 8925 and 8926.
 * Every other customer gets 8921/8922, except yano with 8927/8928.
 */
package velrifen.rs1;

public class Customer {

    public enum CUSTOMER{
        Accusys,
        Maxtronic,
        CalDigit,
        STARLine,
        yano,
        RAIDSYS,
        UIT
    }

    /**
     * This hard-coded constant drives both port lookups, so changing it switches the GC and GS
     * ports together.
     */
    public static CUSTOMER getCustomer(){
        return Customer.CUSTOMER.CalDigit;
    }

    public static String getGCPortNum(){
        String port = "";
        switch (getCustomer()){
            case Accusys :
                port = "8921";
                break;
            case Maxtronic :
                port = "8921";
                break;
            case CalDigit :
                port = "8925";
                break;
            case STARLine :
                port = "8921";
                break;
            case yano :
                port = "8927";
                break;
            case RAIDSYS:
                port = "8921";
                break;
            case UIT:
                port = "8921";
                break;
            // This branch is not reached while every enum constant has a case, but it keeps the
            // result non-empty if a constant is added without one.
            default:
                port = "8921";

        }
        return port;
    }

    public static String getGSPortNum(){
        String port = "";
        // Each GS port is one above the GC port for the same customer, e.g. CalDigit 8925 gives
        // 8926.
        switch (getCustomer()){
            case Accusys :
                port = "8922";
                break;
            case Maxtronic :
                port = "8922";
                break;
            case CalDigit :
                port = "8926";
                break;
            case STARLine :
                port = "8922";
                break;
            case yano :
                port = "8928";
                break;
            case RAIDSYS:
                port = "8922";
                break;
            case UIT :
                port = "8922";
                break;
            default:
                port = "8922";

        }
        return port;
    }

}
