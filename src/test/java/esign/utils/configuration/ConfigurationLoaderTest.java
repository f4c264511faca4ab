/*
 * Checks ConfigurationLoader against properties files: typed values read from a temporary file,
 * and a failure coded LOAD_CONFIGURATION_FAILED when the file's folder does not exist.
 */
package esign.utils.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class ConfigurationLoaderTest {

	@Test
	public void readsTypedValuesFromPropertiesFile() throws Exception {
		File file = File.createTempFile("config", ".properties");
		try {
			// Each getter reads one key; hosts must come back split at the commas, so a,b,c gives
			// a three-item list.
			Files.write(file.toPath(), "name=esign\nport=8080\nenabled=true\nhosts=a,b,c\n".getBytes(StandardCharsets.UTF_8));
			ConfigurationLoader loader = new ConfigurationLoader(file.getAbsolutePath());
			assertEquals("esign", loader.getString2("name"));
			assertEquals(8080, loader.getInt2("port"));
			assertTrue(loader.getBoolean2("enabled"));
			assertEquals(Arrays.asList("a", "b", "c"), loader.getList2("hosts"));
		} finally {
			file.delete();
		}
	}

	@Test
	public void missingFileFailsAsSuperException() {
		// The constructor and the getter share one try, so the test passes whether loading fails
		// at construction or at the first read; fail() raises AssertionError, which this catch
		// does not take.
		try {
			new ConfigurationLoader(new File("no-such-dir", "missing.properties").getAbsolutePath()).getString2("name");
			fail();
		} catch (SuperException e) {
			assertEquals(ErrorsDiscriptor.LOAD_CONFIGURATION_FAILED.code(), e.getCode());
		}
	}
}
