/*
 * Maps the internal signature records onto the result beans. Each SignatureRecord becomes a
 * SealBean holding a converted certificate bean and a converted signature bean, and all of them go
 * into one SignatureListResult. The class also builds SuperException objects from an error code,
 * with the message either looked up in ErrorCode or passed in directly.
 */
package com.valvotra.convert;

import com.valvotra.bean.CertInfo;
import com.valvotra.bean.SealBean;
import com.valvotra.bean.SignatureBean;
import com.valvotra.bean.result.SignatureListResult;
import com.valvotra.bean.sign.SignatureDetail;
import com.valvotra.bean.sign.SignatureRecord;

import esign.util.constant.ErrorCode;
import esign.utils.exception.SuperException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BeanConverter {
	private static final Logger LOG = LoggerFactory.getLogger(BeanConverter.class);
	
	public static SignatureListResult convertSignatures(List<SignatureRecord> signature) {
		List<SealBean> ret = new ArrayList<SealBean>();
		SignatureListResult result = new SignatureListResult();
		// A null or empty input still yields a result holding an empty list, not null; only a
		// warning is logged.
		if (signature == null || signature.isEmpty()) {
			LOG.warn("this pdf contain 0 signature!");
		} else{
			for (SignatureRecord sr : signature) {
				ret.add(convertSignature(sr));
			}
		}
		result.setSignatures(ret);
		return result;
		
	}

	/**
	 * Expects both getCertInfo and getSignInfo to be non-null, since each is dereferenced by the
	 * converters below.
	 */
	private static SealBean convertSignature(SignatureRecord signature) {
		SealBean ret = new SealBean();
		ret.setSealReason(signature.getReason());
		ret.setSealData(signature.getSealB64());
		ret.setSealName(signature.getSealName());
		ret.setCert(convertCertInfo(signature.getCertInfo()));
		ret.setSignature(convertSignInfo(signature.getSignInfo()));

		return ret;
	}

	/**
	 * The parameter is the sign-package CertInfo, fully qualified because the imported CertInfo of
	 * the same simple name is the result bean being built.
	 */
	private static CertInfo convertCertInfo(com.valvotra.bean.sign.CertInfo cert) {
		CertInfo ret = new CertInfo();
		ret.setCertPolicy(cert.getPolicy());
		ret.setCn(cert.getCn());
		ret.setSn(cert.getSn());
		ret.setIssuerCN(cert.getIssuer());
		ret.setStartDate(cert.getValidSDate());
		ret.setEndDate(cert.getValidEDate());
		ret.setCertBase64(cert.getCertBase64());
		ret.setZeroizeSn(cert.getZeroizeSn());
		return ret;
	}

	private static SignatureBean convertSignInfo(SignatureDetail signDetail) {
		SignatureBean ret = new SignatureBean();
		ret.setValidate(1 == signDetail.getVerify());
		// Modified is true when the modify flag is 1 or verification failed with 0. For example,
		// verify 0 and modify 0 gives validate false and modify true; verify 1 and modify 0 gives
		// validate true and modify false.
		ret.setModify(1 == signDetail.getModify() || signDetail.getVerify() == 0);
		ret.setTimeFrom(signDetail.getTimeFrom());
		ret.setSignatureName(signDetail.getSignatureName());
		ret.setHash(signDetail.getHash());
		ret.setFileDigest(signDetail.getDocHash());
		ret.setSignDate(signDetail.getSignDate());
		ret.setTimeStamper(signDetail.getTimeStamper());
		return ret;
	}
	
	public static SuperException createExceptionByCode(int code){
		return createException(code, ErrorCode.getMessage(code));
	}

	public static SuperException createException(int code, String msg) {
		// The exception is only built and returned; callers must throw it themselves.
		return new SuperException().setCode(code).setMessageTemplate(msg);
	}
}
