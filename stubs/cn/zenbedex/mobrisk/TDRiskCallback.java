// Stand-in for the TD anti-fraud SDK: the callback that receives the device token.
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
