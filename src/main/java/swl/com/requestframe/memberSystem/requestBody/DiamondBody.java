/*
 * Request body holding a numeric id, a card code and a serial number, all set through the
 * constructor.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class DiamondBody {
    private int id;
    private String cardCode;
    private String sn;

    /**
     * cardCode and sn are both Strings and come second and third, so swapping them still compiles.
     */
    public DiamondBody(int id, String cardCode, String sn) {
        this.id = id;
        this.cardCode = cardCode;
        this.sn = sn;
    }

    public String getCardCode() {
        return cardCode;
    }

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        // Prints id unquoted and the two codes in quotes.
        return "DiamondBody{" +
                "id=" + id +
                ", cardCode='" + cardCode + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }
}
