/*
 * Callback for an SLB info request: success passes the full result, failure passes an error
 * message.
 */
package swl.com.requestframe.cyhd.slb;

public interface IGetSlbInfoView {

    void getSlbInfoSuccess(GetSlbInfoBeanResult result);

    void getSlbInfoError(String msg);
}
