/*
 * Checks that createExceptionByCode builds a SuperException that carries the given code and the
 * catalogue message for it.
 */
package com.valvotra.convert;

import static org.junit.Assert.assertEquals;

import esign.utils.exception.SuperException;

import org.junit.Test;

public class BeanConverterTest {

	@Test
	public void createsExceptionFromCatalogueCode() {
		SuperException e = BeanConverter.createExceptionByCode(800002);
		assertEquals(800002, e.getCode());
		assertEquals("签名文件数上限为50", e.getMessage());
	}
}
