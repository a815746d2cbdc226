/*
 * Holds a currency-rate reply: a result code, an error message and a nested data object holding an
 * exchange value and a price as floats.
 */
package swl.com.requestframe.entity;

public class SearchCurrencyRateBean {


    private String returnCode;
    private String errorMessage;
    private SearchCurrencyRateData data;

    public SearchCurrencyRateData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(SearchCurrencyRateData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing SearchCurrencyRateBean and is
     * built as outer.new SearchCurrencyRateData().
     */
    public class SearchCurrencyRateData {

        /**
         * A float keeps about seven significant digits, so a product such as price * exchange can
         * round.
         */
        private float exchange;
        private float price;

        public float getExchange() {
            return exchange;
        }

        public float getPrice() {
            return price;
        }

        public void setExchange(float exchange) {
            this.exchange = exchange;
        }

        public void setPrice(float price) {
            this.price = price;
        }
    }
}
