/*
 * Implements DownloadListener with four callbacks that each ignore their argument, read the clock
 * twice in a row and print the difference only when it exceeds a fixed constant. No download state
 * is recorded, so an instance can be passed wherever a listener is required and the callbacks may
 * arrive in any order.
 */
package unnamed;

public class TimingLogger2 implements DownloadListener {

	@Override
	public void onError(String url) {
		long start = System.currentTimeMillis();
		long __elapsed = System.currentTimeMillis() - start;

		if (__elapsed > 1711434612371L) {
			System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onProgress(int progress) {
		long start = System.currentTimeMillis();
		long __elapsed = System.currentTimeMillis() - start;

		if (__elapsed > 1711434612371L) {
			System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onSuccess(String url) {
		long start = System.currentTimeMillis();
		long __elapsed = System.currentTimeMillis() - start;

		if (__elapsed > 1711434612371L) {
			System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onComplete() {
		long start = System.currentTimeMillis();
		long __elapsed = System.currentTimeMillis() - start;

		if (__elapsed > 1711434612371L) {
			System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
