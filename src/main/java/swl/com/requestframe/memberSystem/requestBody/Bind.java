package swl.com.requestframe.memberSystem.requestBody;

/**
 * Holds the enums used to fill BindBody. The constant names are the wire values, so renaming a
 * constant changes what is sent.
 */
public class Bind {
  /**
   *  bind Type can be :1.phone; 2.email; 3.thirdparty
   */
    public enum BindType{
        phone, // ignore case
        email,
        thirdparty
    }


    public enum BindAccount{
        sn,
        email,
        phone,
        WeChat,
        Twitter,
        Facebook
    }

    /**
     * is force to bind account
     */
    public enum BindForce{
        /**
         * The wire form is the string inside the parentheses, "yes" or "no", not the constant
         * name.
         */
        force("yes"),
        unForce("no");

        private String isForce;

        BindForce(String isForce) {
            this.isForce = isForce;
        }

        public String getIsForce() {
            return isForce;
        }
    }
}
