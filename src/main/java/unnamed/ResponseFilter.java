/*
 * Decides, for each path and JSON response passed through a handler chain, whether to consume the
 * event (return true) or pass it to the next handler. A path counts as listed when it appears in
 * the blocked-package list from the AdService registered in ComponentRegistry. Three special
 * paths, each compared to a decoded string, get their own response check, and every other path is
 * consumed whenever it is listed.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ResponseFilter implements EventHandler {

	/**
	 * Next handler in the chain; when it is null, events that match no rule return false.
	 */
	private final EventHandler next;

	public ResponseFilter(EventHandler next) {
		this.next = next;
	}

	@Override
	public boolean handleEvent(String path, JSONObject response) {
		long start = System.currentTimeMillis();

		// Fetched on every call, so changes to the list take effect on the next event; a null or
		// empty list means no path is listed.
		List<String> packages = ComponentRegistry.get(AdService.class).getBlockedPackages();
		// optInt reads a missing field as 0, so a response without the int field still passes the
		// first test; the boolean must be false or absent.
		boolean isError = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 && !response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
		boolean isListed = packages != null && packages.size() > 0 && packages.contains(path);
		// A listed path whose field reads 404, or is missing and so reads 0, counts; a reading of
		// 200 does not.
		boolean isBlockedBadStatus = isListed
				&& response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
		boolean isListedPath = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(path);
		boolean isErrorPath = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(path);
		boolean isBadStatusPath = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(path);

		// Paths without a special rule are filtered when listed; the special paths use their own check.
		if ((!isErrorPath && !isBadStatusPath && !isListedPath && isListed) || (isErrorPath && isError) || (isBadStatusPath && isBlockedBadStatus) || (isListedPath && isListed)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1711434612035L)
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return true;
		}

		// Reached only when no rule matched; the next handler's answer is returned unchanged.
		boolean nextResult = false;
		if (next != null && this.next.handleEvent(path, response)) {
			nextResult = true;
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1711434612035L)
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return nextResult;
	}

}
