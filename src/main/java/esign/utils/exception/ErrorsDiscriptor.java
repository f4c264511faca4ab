package esign.utils.exception;

import esign.utils.exception.collector.meta.ErrorMeta;
import esign.utils.exception.impl.ErrorCatalog;

/**
 * All catalogued errors in one place, and the named descriptors that the code raises, each the
 * catalogue entry whose message fits.
 */
public interface ErrorsDiscriptor extends ErrorCatalog, AllErrors {

	ErrorMeta CREATE_SEAL_IMAGE_FAILED = errorMeta1000001;
	ErrorMeta IMAGE_PROCESS_FAILED = errorMeta1000024;
	ErrorMeta INVALID_JSON = errorMeta1000252;
	ErrorMeta FORM_ENCODING_FAILED = errorMeta1000027;
	ErrorMeta UNSUPPORTED_ENCODING = errorMeta1000019;
	ErrorMeta HTTP_EXECUTE_FAILED = errorMeta1000010;
	ErrorMeta HTTP_BAD_STATUS = errorMeta1000012;
	ErrorMeta READ_STREAM_FAILED = errorMeta200012;
	ErrorMeta LOAD_CONFIGURATION_FAILED = errorMeta1000017;
}
