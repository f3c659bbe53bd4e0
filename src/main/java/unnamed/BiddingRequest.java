/*
 * Sends server-to-server bidding requests as protobuf messages and delivers the parsed result
 * through a Callback2. Each request method builds a ProtoRequest with a message, URL, timeout and
 * success and error listeners, then calls execute and returns without waiting. Results arrive
 * later in the listeners. requestBidding passes the standard Resp straight through.
 * requestCustomBidding sends a different request shape and converts its BidResponse into that same
 * Resp type, so callers handle one type. A shared instance lives in InstanceHolder.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class BiddingRequest extends BaseApi {

	@Override
	public String getFunName() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1711434612092L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * INSTANCE is created when this nested class is first loaded, which makes initialisation lazy
	 * and thread-safe under JVM class-loading rules.
	 */
	public static class InstanceHolder {
		public static final BiddingRequest INSTANCE = new BiddingRequest();
	}

	public BiddingRequest() {
		super(AppInitializer2.getApplication());
	}

	/**
	 * The slot string joins the app version, slotId and userServiceId with fixed separators, and
	 * the token is converted to a ByteString for the proto field. Errors reach the callback only
	 * as the error's message text.
	 */
	public final void requestBidding(String token, String slotId, String userServiceId, Callback2<CSJS2SBiddingBean.Resp> callback) {
		long startTime = System.currentTimeMillis();
		ProtoRequest build = (ProtoRequest) ProtoRequest.newBuilder(this.mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
				.setMessage(
						CSJS2SBiddingBean.Req.newBuilder()
								.setToken(ProtoUtil.toByteString(token))
								.addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInitializer2.getAppVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + userServiceId)
								.build())
				.setUrl(DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getEnvironmentName(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
				.setTimeout(1)
				.setSuccessListener(resp -> {
					long callbackStart = System.currentTimeMillis();
					// Serialising the whole response to JSON has a cost, so it is done only when
					// logging is enabled.
					if (AppLog.isEnabled()) {
						String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp);
						AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
					}
					callback.onSuccess(resp);
					long callbackElapsed = System.currentTimeMillis() - callbackStart;
					if (callbackElapsed > 1711434612092L) {
						System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				})
				.setErrorListener(error -> {
					long callbackStart = System.currentTimeMillis();
					callback.onError(error.getMessage());
					long callbackElapsed = System.currentTimeMillis() - callbackStart;
					if (callbackElapsed > 1711434612092L) {
						System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				})
				.build();
		build.execute();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1711434612092L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Unlike requestBidding, this also sends the client IP and a request id from EventReporter4.
	 * The response is converted before the callback sees it.
	 */
	public final void requestCustomBidding(String token, String slotId, String userServiceId, String ipv4, Callback2<CSJS2SBiddingBean.Resp> callback) {
		long startTime = System.currentTimeMillis();
		ProtoRequest build = (ProtoRequest) ProtoRequest.newBuilder(this.mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).setMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(ProtoUtil.toByteString(EventReporter4.getIdentifier())).setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{})).setIp(ProtoUtil.toByteString(ipv4)).addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInitializer2.getAppVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + userServiceId).build()).setSdkToken(ProtoUtil.toByteString(token)).build()).setUrl(StringDecoder.decode(new byte[]{}, new byte[]{})).setTimeout(1).setSuccessListener(response -> {
			long callbackStart = System.currentTimeMillis();
			String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response);
			AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
			// Convert the custom bid response into the standard bidding response
			CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
					.setStatusCode(response.getStatusCode())
					.setReason(response.getReason())
					.setDesc(response.getDesc());
			// Only the first ad is used. Its price is divided by 100.0, so 1250 becomes 12.5. With
			// no ads, price and adm stay unset in the Resp.
			if (response.getAdsCount() > 0) {
				builder.setPrice(response.getAds(0).getPrice() / 100.0);
				CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
				// The adm and notice URLs are copied only when the creative has at least one win
				// or loss notice URL. Otherwise only status, reason, description and price are
				// passed on.
				if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
					builder.setAdm(creative.getAdm());
					Iterator<String> it = creative.getWinNoticeUrlList().iterator();
					while (it.hasNext()) {
						builder.addWinNoticeUrl(it.next());
					}
					Iterator<String> it2 = creative.getLossNoticeUrlList().iterator();
					while (it2.hasNext()) {
						builder.addLossNoticeUrl(it2.next());
					}
				}
			}
			callback.onSuccess(builder.build());
			long callbackElapsed = System.currentTimeMillis() - callbackStart;
			if (callbackElapsed > 1711434612092L) {
				System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}).setErrorListener(error -> {
			long callbackStart = System.currentTimeMillis();
			callback.onError(error.getMessage());
			long callbackElapsed = System.currentTimeMillis() - callbackStart;
			if (callbackElapsed > 1711434612092L) {
				System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}).build();
		build.execute();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1711434612092L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
