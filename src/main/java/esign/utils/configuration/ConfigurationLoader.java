/*
 * Reads typed values from a properties file whose path is fixed at construction, loading the file
 * lazily on the first lookup and sharing one PropertiesConfiguration across threads. Every getter
 * goes through getConfiguration, which builds the object once under a lock and afterwards returns
 * it without locking. The FileChangedReloadingStrategy set at load lets later lookups see edits to
 * the file. A failed load is logged and rethrown as a SuperException with nothing cached, so the
 * next lookup tries again.
 */
package esign.utils.configuration;

import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;

import java.util.List;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.reloading.FileChangedReloadingStrategy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigurationLoader {
    
    private static final Logger LOG = LoggerFactory.getLogger(ConfigurationLoader.class);
    
    private String configPath;
    
    /**
     * Null until the first successful load; volatile so a thread reading it without the lock sees
     * a fully built object.
     */
    private volatile PropertiesConfiguration configuration;
    
    public ConfigurationLoader(String path) {
        configPath = path;
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty2(String key,Class<T> valueClass) throws SuperException {
    	// The cast is unchecked, so a stored value of another type shows up as a
    	// ClassCastException where the caller uses it.
    	return (T) getConfiguration().getProperty(key);
    }
    
    public String getString2(String key) throws SuperException {
    	return getConfiguration().getString(key);
    }
    
    public int getInt2(String key) throws SuperException {
    	return getConfiguration().getInt(key);
    }
    
    public boolean getBoolean2(String key) throws SuperException {
    	return getConfiguration().getBoolean(key);
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List<String> getList2(String key) throws SuperException {
    	return (List) getConfiguration().getList(key);
    }
    
    private PropertiesConfiguration getConfiguration() throws SuperException {
    	//如果已经加载配置文件则直接返回
        if (configuration != null) {
            return configuration;
        }
        //未加载则同步加载
        synchronized (this) {
        	//再次检查一遍
            if (configuration != null) {
                // A second thread that waited on the lock finds the first thread's result here
                // instead of loading the file again.
                return configuration;
            }
            configuration = loadConfiguration (configPath);
            return configuration;
        }
	}
    
    private PropertiesConfiguration loadConfiguration(String path) throws SuperException{
    	PropertiesConfiguration configure;
    	//加载配置文件
    	try {
			configure = new PropertiesConfiguration(path);
		} catch (ConfigurationException e) {
			LOG.error("read configuration file failed. path:{}",path);
			LOG.error("exception:",e);
			throw ErrorsDiscriptor.LOAD_CONFIGURATION_FAILED.newException(e);
		}
    	//设置重加载策略，当配置文件修改时进行重新加载
    	configure.setReloadingStrategy(new FileChangedReloadingStrategy());
    	return configure;
    }

}
