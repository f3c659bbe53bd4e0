/*
 * Joins ApplicationProvider and FunctionInnerBuy into one interface and adds the buyKey constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface BuyFunctionApi extends ApplicationProvider, FunctionInnerBuy {

    String buyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
