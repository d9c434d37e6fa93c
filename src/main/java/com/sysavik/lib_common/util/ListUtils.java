/*
 * Null-tolerant list and collection checks; the three list comparisons delegate to
 * containsSameElements.
 */
package com.sysavik.lib_common.util;

import java.util.Collection;
import java.util.List;

public class ListUtils {
	/**
	 * Same instance gives true, one null false; after the size check each source element is found
	 * via contains, ignoring order and duplicate counts: [a, a, b] matches [a, b, b].
	 */
	public static  <T> boolean containsSameElements(List<T> source, List<T> other) {
		if (source == other) {
			return true;
		} else if (source == null || other == null) {
			return false;
		}
		if (source.size() != other.size()) {
			return false;
		}
		for (T t : source) {
			if (!other.contains(t)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static <T> boolean isEqual(List<T> source, List<T> other) {
		return containsSameElements(source, other);
	}

	public static <T> boolean isSame(List<T> source, List<T> other) {
		return containsSameElements(source, other);
	}

	public static <T> boolean isSameList(List<T> source, List<T> other) {
		return containsSameElements(source, other);
	}
}
