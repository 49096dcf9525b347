/*
 * Stand-in for DSBridge's OnReturnValue (wendu.dsbridge, 2.x form), a library the registry
 * doesn't serve. Gets what a JavaScript handler called by DWebView.callHandler returned.
 */
package wendu.dsbridge;

public interface OnReturnValue {

    void onValue(String retValue);
}
