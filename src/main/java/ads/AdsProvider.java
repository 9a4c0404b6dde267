package ads;

import java.util.Map;

/**
 * Supplies the remote config defaults of an ads setup; registered with AdsManager by class.
 */
public interface AdsProvider {
    Map<String, Object> getConfigValues();
}
