/*
 * Null-tolerant list helpers: an emptiness test, bounded element access, and transformers that map
 * each item and drop null results. The deprecated pair takes an unchecked transformer over lists.
 * The checked pair accepts any Collection and lets a SuperException from the transformer reach the
 * caller.
 */
package com.valvotra.seal.util;

import esign.utils.exception.SuperException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtil
{

	public static boolean isEmpty(Collection<?> list)
	{
		if(list == null || list.isEmpty())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 取指定位置的元素，列表为空或越界时返回null
	 * @param lists
	 * @param index
	 * @return
	 */
	public static <T> T getElementAt(List<T> lists, int index)
	{
		// Only a null list, an empty list or an index at or past size gives null; for size 3,
		// index 3 gives null. Callers must pass an index of zero or more.
		if(lists == null || lists.isEmpty() || lists.size() <= index)
		{
			return null;
		}
		else return lists.get(index);
	}
	
	public static <T> T getFirstElement(List<T> lists)
	{
		return getElementAt(lists, 0);
	}
	
	@Deprecated
	public static interface ItemTransformer<T,R>{
		R transform(T entity);
	}
	
	@Deprecated
	public static <T,R> List<R> transformItems(List<T> items, ItemTransformer<T,R> itemTrans)
	{
		return transformItemsInto(items, new ArrayList<R>(), itemTrans);
	}
	
	@Deprecated
	public static <T,R> List<R> transformItemsInto(List<T> items, List<R> result,
	        ItemTransformer<T,R> itemTrans)
	{
		// Null or empty input returns the given result list untouched; passing an existing list
		// makes the mapped items append to it.
		if (items == null || items.isEmpty())
		{
			return result;
		}
		for (T item : items)
		{
			R r = itemTrans.transform(item);
			// Null mappings are skipped, so the output can be shorter than the input: items
			// mapping to a, null, b give [a, b].
			if(r == null)
			{
				continue;
			}
			result.add(r);
		}
		return result;
	}
	
	
	public static interface CheckedItemTransformer<T,R>{
		R transform(T entity) throws SuperException;
	}
	
	public static <T,R> List<R> transformCollection(Collection<T> items, CheckedItemTransformer<T,R> itemTrans) throws SuperException
	{
		return transformCollectionInto(items, new ArrayList<R>(), itemTrans);
	}
	
	public static <T,R> List<R> transformCollectionInto(Collection<T> items, List<R> result,
	        CheckedItemTransformer<T,R> itemTrans) throws SuperException
	{
		// Same contract as transformItemsInto, but any Collection is accepted and items are
		// visited in its iteration order.
		if (items == null || items.isEmpty())
		{
			return result;
		}
		for (T item : items)
		{
			// A SuperException from the transformer stops the loop, and items already added stay
			// in the result list.
			R r = itemTrans.transform(item);
			if(r == null)
			{
				continue;
			}
			result.add(r);
		}
		return result;
	}
	
}
