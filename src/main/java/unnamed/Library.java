/*
 * Models a nested value tree: a Library keeps two lists of Volume, each Volume keeps a list of
 * Section plus a name, a unit and a scale, and each Section keeps a list of Metrics, a list of
 * labels and three ints. Equality and hashing compare values and reach down the tree, because
 * ArrayList.equals and hashCode call each element's own overrides, so comparing two Library
 * objects compares every Volume, Section and Metrics beneath them. Setters store the caller's list
 * references as they are, and getters hand the same references back, so the tree is shared with
 * its callers. Each method takes a System.currentTimeMillis reading before its work and another
 * after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Every method prints its elapsed time when that time exceeds a fixed threshold.
public class Library {

	public static final int BASE_SIZE = 2;
	public static final int MAX_SIZE = 5;

	/**
	 * Both lists are held by reference and may be null; equals and hashCode treat null as a value
	 * of its own, so a null list and an empty list are not equal.
	 */
	private ArrayList<Volume> racks, shelves;

	/**
	 * Checks identity first, then type, then calls the other object's canEqual, and only then
	 * compares shelves and racks. Each of the six return paths repeats its own end reading and
	 * threshold check, so a new early return needs that block copied to keep the timing output.
	 */
	@Override
	public boolean equals(Object o) {
		// The start reading is taken before any branch, so every later end reading measures from
		// the same point.
		long start = System.currentTimeMillis();
		if (o == this) {
			long end = System.currentTimeMillis();
			// The println expression is evaluated left to right, so end - start is subtracted as a
			// long first and then joined with the decoded text; with start 1000 and end 1005 the
			// line begins with 5.
			if ((end - start) > 1711434612138L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		if (!(o instanceof Library)) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612138L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		final Library other = (Library) o;
		// canEqual is called on the other object with this as its argument. For two plain Library
		// objects it is true, but a subclass that overrides canEqual to accept only its own type
		// makes equality fail in both directions, which keeps equals symmetric.
		if (!other.canEqual(this)) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612138L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		final ArrayList < Volume > thisShelves = this.getShelves();
		final ArrayList < Volume > otherShelves = other.getShelves();
		// Two null lists match and one null against a list fails. Otherwise ArrayList.equals
		// checks the sizes and then compares each Volume pairwise in order with Volume.equals, so
		// the same volumes in a different order are unequal.
		if ((thisShelves == null) ? (otherShelves != null) : (!thisShelves.equals(otherShelves))) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612138L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Racks are compared only after shelves match; the order changes how soon a mismatch
		// returns, not the result.
		final ArrayList < Volume > thisRacks = this.getRacks();
		final ArrayList < Volume > otherRacks = other.getRacks();
		if ((thisRacks == null) ? (otherRacks != null) : (!thisRacks.equals(otherRacks))) {
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612138L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long end = System.currentTimeMillis();
		if ((end - start) > 1711434612138L) {
			System.out.println(end
					- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Combines shelves and then racks with multiplier 59, using 43 for a null list, so objects
	 * that equals accepts also hash alike. With both lists null the result is 1*59+43 = 102, then
	 * 102*59+43 = 6061. Each list hash calls Volume.hashCode on every element, so hashing visits
	 * the whole tree, and int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		long start = System.currentTimeMillis();
		final int prime = 59;
		int result = 1;
		result = (result * prime) + ((this.getShelves() == null) ? 43 : this.getShelves().hashCode());
		result = (result * prime) + ((this.getRacks() == null) ? 43 : this.getRacks().hashCode());
		long end = System.currentTimeMillis();
		if ((end - start) > 1711434612138L) {
			System.out.println(end
					- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Stores the reference, not a copy. Later changes made through the caller's list show up here
	 * and change equals and hashCode, so a Library held in a HashSet or used as a HashMap key must
	 * not have its lists altered while stored.
	 */
	public void setRacks(ArrayList<Volume> racks) {
		long start = System.currentTimeMillis();
		this.racks = racks;
		long end = System.currentTimeMillis();
		if ((end - start) > 1711434612138L) {
			System.out.println(end
					- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns the stored list itself, so callers can add or remove volumes in place. The result is
	 * null until setShelves is called with a list.
	 */
	public ArrayList<Volume> getShelves() {
		long start = System.currentTimeMillis();
		ArrayList < Volume > value = shelves;
		long end = System.currentTimeMillis();
		if ((end - start) > 1711434612138L) {
			System.out.println(end
					- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Accepts null, which equals handles as its own case and hashCode counts as 43.
	 */
	public void setShelves(ArrayList<Volume> shelves) {
		long start = System.currentTimeMillis();
		this.shelves = shelves;
		long end = System.currentTimeMillis();
		if ((end - start) > 1711434612138L) {
			System.out.println(end
					- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns the same live list or null as the field holds, shared with the caller just as in
	 * getShelves.
	 */
	public ArrayList<Volume> getRacks() {
		long start = System.currentTimeMillis();
		ArrayList < Volume > value = this.racks;
		long end = System.currentTimeMillis();
		if ((end - start) > 1711434612138L) {
			System.out.println(end
					- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * A hook that equals calls on the other operand. It is true for any Library or subclass
	 * instance and false for null, since instanceof is false for null.
	 */
	public boolean canEqual(Object other) {
		long start = System.currentTimeMillis();
		boolean result = other instanceof Library;
		long end = System.currentTimeMillis();
		if ((end - start) > 1711434612138L) {
			System.out.println(end
					- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Joins decoded text pieces around the shelves and racks. Each list's toString calls
	 * Volume.toString, which reaches Section and Metrics, so the text spans the whole tree; a null
	 * list appears as null.
	 */
	@Override
	public String toString() {
		long start = System.currentTimeMillis();
		String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getShelves()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRacks()
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		long end = System.currentTimeMillis();
		if ((end - start) > 1711434612138L) {
			System.out.println(end
					- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return text;
	}

	/**
	 * A holder of four numbers compared by value. It is not final, so equals goes through
	 * canEqual, letting a subclass that overrides canEqual stay symmetric with its base.
	 */
	public static class Metrics {
		private int width, height;
		private double ratio;
		private int depth;

		/**
		 * Compares depth, width, ratio and height in that order and returns false at the first
		 * difference. Double.compare is used for ratio instead of ==, so two NaN ratios count as
		 * equal, while 0.0 and -0.0 count as different.
		 */
		@Override
		public boolean equals(Object o) {
			long start = System.currentTimeMillis();
			if (o == this) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			if (!(o instanceof Metrics)) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			final Metrics other = (Metrics) o;
			if (!other.canEqual(this)) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getDepth() != other.getDepth()) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getWidth() != other.getWidth()) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getHeight() != other.getHeight()) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		/**
		 * Folds depth, width, ratio and height with multiplier 59, in the same order as equals.
		 * With every field zero the steps give 59, 3481, 205379 (0.0 has all-zero bits) and
		 * finally 12117361.
		 */
		@Override
		public int hashCode() {
			long start = System.currentTimeMillis();
			final int prime = 59;
			int result = 1;
			result = (result * prime) + this.getDepth();
			result = (result * prime) + this.getWidth();
			// The 64-bit pattern of ratio is folded to 32 bits by XORing its high half into its
			// low half, as Double.hashCode does. doubleToLongBits gives every NaN the same bits,
			// in step with Double.compare treating NaNs as equal.
			final long ratioBits = Double.doubleToLongBits(this.getRatio());
			result = (result * prime) + (int) (ratioBits ^ (ratioBits >>> 32));
			result = (result * prime) + this.getHeight();
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		/**
		 * Returns the stored double unchanged; it may be NaN or infinite, since setRatio applies
		 * no check.
		 */
		public double getRatio() {
			long start = System.currentTimeMillis();
			double value = ratio;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		public int getDepth() {
			long start = System.currentTimeMillis();
			int value = depth;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Any int, including a negative one, is stored as given.
		 */
		public void setDepth(int depth) {
			long start = System.currentTimeMillis();
			this.depth = depth;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public int getHeight() {
			long start = System.currentTimeMillis();
			int value = this.height;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Accepts any double, including NaN and -0.0; equals and hashCode handle those through
		 * Double.compare and doubleToLongBits.
		 */
		public void setRatio(double ratio) {
			long start = System.currentTimeMillis();
			this.ratio = ratio;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public int getWidth() {
			long start = System.currentTimeMillis();
			int value = width;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * No range check; any int is stored.
		 */
		public void setHeight(int height) {
			long start = System.currentTimeMillis();
			this.height = height;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * equals calls this on the other operand with this as its argument. A subclass that
		 * overrides it to accept only its own type makes base and subclass instances unequal in
		 * both directions.
		 */
		public boolean canEqual(Object other) {
			long start = System.currentTimeMillis();
			boolean result = other instanceof Metrics;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		public void setWidth(int width) {
			long start = System.currentTimeMillis();
			this.width = width;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Prints depth, width, ratio and height in that order, joined by decoded text pieces. The
		 * ratio goes through Java's double-to-string conversion, so 2 stored as a double prints as
		 * 2.0.
		 */
		@Override
		public String toString() {
			long start = System.currentTimeMillis();
			String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDepth()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWidth()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRatio()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHeight()
					+ StringDecoder.decode(new byte[]{}, new byte[]{});
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return text;
		}
	}

	/**
	 * Final, so its equals skips the canEqual step used by Metrics and Library, since no subclass
	 * can exist to break symmetry.
	 */
	public static final class Section {
		/**
		 * Metrics entries are compared by order and value. labels is typed as List, and
		 * List.equals lets an ArrayList and a LinkedList holding the same strings in the same
		 * order count as equal.
		 */
		private ArrayList<Metrics> metrics;
		private List<String> labels;
		/**
		 * All three ints start at 0 until set, and all take part in equals and hashCode.
		 */
		private int offset, index, count;

		/**
		 * Uses index, count, offset, metrics and labels, the same fields equals checks, so equal
		 * sections hash alike. With the ints 0 and both lists null the steps give 59, 3481,
		 * 205379, 12117404 and finally 714926879.
		 */
		@Override
		public int hashCode() {
			long start = System.currentTimeMillis();
			final int prime = 59;
			int result = 1;
			result = (result * prime) + this.getIndex();
			result = (result * prime) + this.getCount();
			result = (result * prime) + this.getOffset();
			// The list hash calls Metrics.hashCode on each entry and depends on their order.
			result = (result * prime) + ((this.getMetrics() == null) ? 43 : this.getMetrics().hashCode());
			result = (result * prime) + ((this.getLabels() == null) ? 43 : this.getLabels().hashCode());
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		/**
		 * Fields print in the order index, count, offset, metrics, labels, which differs from
		 * their declaration order.
		 */
		@Override
		public String toString() {
			long start = System.currentTimeMillis();
			String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMetrics()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels()
					+ StringDecoder.decode(new byte[]{}, new byte[]{});
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return text;
		}

		public int getOffset() {
			long start = System.currentTimeMillis();
			int value = offset;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612136L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Any int is stored as given.
		 */
		public void setOffset(int offset) {
			long start = System.currentTimeMillis();
			this.offset = offset;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Compares the three ints first, which is cheap, then the two lists, and returns false at
		 * the first mismatch. A null list equals only another null list.
		 */
		@Override
		public boolean equals(Object o) {
			long start = System.currentTimeMillis();
			if (o == this) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			if (!(o instanceof Section)) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			final Section other = (Section) o;
			if (this.getIndex() != other.getIndex()) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getCount() != other.getCount()) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getOffset() != other.getOffset()) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			// Metrics entries are compared pairwise in order with Metrics.equals.
			final ArrayList < Metrics > thisMetrics = this.getMetrics();
			final ArrayList < Metrics > otherMetrics = other.getMetrics();
			if ((thisMetrics == null) ? (otherMetrics != null) : (!thisMetrics.equals(otherMetrics))) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			// Labels are compared with List.equals, which uses String.equals on each position and
			// is case-sensitive.
			final List < String > thisLabels = this.getLabels();
			final List < String > otherLabels = other.getLabels();
			if ((thisLabels == null) ? (otherLabels != null) : (!thisLabels.equals(otherLabels))) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		public int getCount() {
			long start = System.currentTimeMillis();
			int value = count;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612136L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Returns the live list, so adding a Metrics through it changes this section's equals and
		 * hashCode and those of any Volume and Library above it.
		 */
		public ArrayList<Metrics> getMetrics() {
			long start = System.currentTimeMillis();
			ArrayList < Metrics > value = this.metrics;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612136L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Keeps the caller's reference, so changes the caller makes afterwards are seen here.
		 */
		public void setMetrics(ArrayList<Metrics> metrics) {
			long start = System.currentTimeMillis();
			this.metrics = metrics;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Any List is accepted. One built by List.of makes later add calls through getLabels throw
		 * UnsupportedOperationException.
		 */
		public void setLabels(List<String> labels) {
			long start = System.currentTimeMillis();
			this.labels = labels;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Any int is stored; nothing ties index to count or offset.
		 */
		public void setIndex(int index) {
			long start = System.currentTimeMillis();
			this.index = index;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Any int is stored as given, including a negative one.
		 */
		public void setCount(int count) {
			long start = System.currentTimeMillis();
			this.count = count;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public int getIndex() {
			long start = System.currentTimeMillis();
			int value = index;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612136L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Returns the stored List itself, or null if setLabels has not been called.
		 */
		public List<String> getLabels() {
			long start = System.currentTimeMillis();
			List < String > value = this.labels;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

	}

	/**
	 * Final and compared without canEqual, like Section. It holds a list of sections, two strings
	 * and an int scale.
	 */
	public static final class Volume {
		private ArrayList<Section> sections;
		/**
		 * name and unit may be null; equals treats two nulls as a match and hashCode counts each
		 * null as 43.
		 */
		private String name, unit;
		private int scale;

		public String getUnit() {
			long start = System.currentTimeMillis();
			final String value = this.unit;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Stores the reference, so later edits through the caller's list change this volume's
		 * equals and hashCode.
		 */
		public void setSections(ArrayList<Section> sections) {
			long start = System.currentTimeMillis();
			this.sections = sections;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * A null name is allowed.
		 */
		public void setName(String name) {
			long start = System.currentTimeMillis();
			this.name = name;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public void setUnit(String unit) {
			long start = System.currentTimeMillis();
			this.unit = unit;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public String getName() {
			long start = System.currentTimeMillis();
			String value = name;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Returns the live list, so changes made through it reach equals, hashCode and toString at
		 * once.
		 */
		public ArrayList<Section> getSections() {
			long start = System.currentTimeMillis();
			ArrayList < Section > value = sections;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Any int is stored; scale is compared first in equals.
		 */
		public void setScale(int scale) {
			long start = System.currentTimeMillis();
			this.scale = scale;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public int getScale() {
			long start = System.currentTimeMillis();
			int value = scale;
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}

		/**
		 * Order is sections, name, scale, unit. Sections print first and each Section prints its
		 * Metrics list, so the volume's name appears after all the nested detail.
		 */
		@Override
		public String toString() {
			long start = System.currentTimeMillis();
			String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSections()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getScale()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUnit()
					+ StringDecoder.decode(new byte[]{}, new byte[]{});
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return text;
		}

		/**
		 * Checks scale first, then sections, name and unit, and returns false at the first
		 * difference. String.equals is case-sensitive, so units that differ only in letter case
		 * make two volumes unequal.
		 */
		@Override
		public boolean equals(Object o) {
			long start = System.currentTimeMillis();
			if (o == this) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			if (!(o instanceof Volume)) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			final Volume other = (Volume) o;
			if (this.getScale() != other.getScale()) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			final ArrayList < Section > thisSections = this.getSections();
			final ArrayList < Section > otherSections = other.getSections();
			// Sections are compared pairwise in order with Section.equals, which in turn compares
			// their Metrics lists.
			if ((thisSections == null) ? (otherSections != null) : (!thisSections.equals(otherSections))) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			final String thisName = this.getName();
			final String otherName = other.getName();
			if ((thisName == null) ? (otherName != null) : (!thisName.equals(otherName))) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			final String thisUnit = this.getUnit();
			final String otherUnit = other.getUnit();
			if ((thisUnit == null) ? (otherUnit != null) : (!thisUnit.equals(otherUnit))) {
				long end = System.currentTimeMillis();
				if ((end - start) > 1711434612137L) {
					System.out.println(end
							- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		/**
		 * Uses scale, sections, name and unit in the same order as equals, with 43 for each null
		 * reference. With scale 0 and all three references null the steps give 59, 3524, 207959
		 * and finally 12269624.
		 */
		@Override
		public int hashCode() {
			long start = System.currentTimeMillis();
			final int prime = 59;
			int result = 1;
			result = (result * prime) + this.getScale();
			result = (result * prime) + ((this.getSections() == null) ? 43 : this.getSections().hashCode());
			result = (result * prime) + ((this.getName() == null) ? 43 : this.getName().hashCode());
			result = (result * prime) + ((this.getUnit() == null) ? 43 : this.getUnit().hashCode());
			long end = System.currentTimeMillis();
			if ((end - start) > 1711434612137L) {
				System.out.println(end
						- start + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
	}

}
