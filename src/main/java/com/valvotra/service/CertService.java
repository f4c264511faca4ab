package com.valvotra.service;

import com.valvotra.bean.cert.CertDetail;

public interface CertService
{

	/**
	 * x509 cert base64 data
	 * @param cert
	 * @return
	 */
	CertDetail parseCertificate(String cert);
	
}
