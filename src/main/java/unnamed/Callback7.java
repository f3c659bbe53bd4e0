/*
 * Single-method callback that receives an AdInfo3 result through onResult.
 */
package unnamed;

public interface Callback7 {
    void onResult(AdInfo3 data);
    
}
