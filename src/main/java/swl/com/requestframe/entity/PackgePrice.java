/*
 * Serializable pair of a code and a name with a float price, read and written through plain
 * accessors.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;

public class PackgePrice implements Serializable {
    private String packgeCode;
    private String packgeName;
    /**
     * Because the price is a float, a value such as 19.9f is stored approximately but prints as
     * 19.9.
     */
    private float price;

    public String getPackgeCode() {
        return packgeCode;
    }

    public String getPackgeName() {
        return packgeName;
    }

    public float getPrice() {
        return price;
    }

    public void setPackgeCode(String packgeCode) {
        this.packgeCode = packgeCode;
    }

    public void setPackgeName(String packgeName) {
        this.packgeName = packgeName;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // With packgeCode unset, name A and price 5, the output is PackgePrice{packgeCode='null',
        // packgeName='A', price=5.0}.
        return "PackgePrice{" +
                "packgeCode='" + packgeCode + '\'' +
                ", packgeName='" + packgeName + '\'' +
                ", price=" + price +
                '}';
    }
}
