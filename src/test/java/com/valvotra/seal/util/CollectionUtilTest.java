/*
 * Tests CollectionUtil: index lookup yields null past the end or on an empty list, a null
 * collection counts as empty, and transformCollection keeps the order of non-null results while
 * dropping nulls.
 */
package com.valvotra.seal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CollectionUtilTest {

	@Test
	public void elementLookupGivesNullOutOfRange() {
		List<String> list = Arrays.asList("a", "b");
		assertEquals("a", CollectionUtil.getFirstElement(list));
		assertEquals("b", CollectionUtil.getElementAt(list, 1));
		assertNull(CollectionUtil.getElementAt(list, 2));
		assertNull(CollectionUtil.getFirstElement(Collections.<String>emptyList()));
		assertTrue(CollectionUtil.isEmpty(null));
	}

	@Test
	public void transformSkipsNullResults() throws Exception {
		List<Integer> lengths = CollectionUtil.transformCollection(Arrays.asList("ab", "", "xyz"),
				new CollectionUtil.CheckedItemTransformer<String, Integer>() {
					@Override
					public Integer transform(String item) {
						return item.isEmpty() ? null : item.length();
					}
				});
		// "" maps to null and is dropped; "ab" gives 2 and "xyz" gives 3, in input order.
		assertEquals(Arrays.asList(2, 3), lengths);
	}
}
