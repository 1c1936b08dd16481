/*
 * Joins key=value pairs with '&', URL-encoding only the values; keys go in as given.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds the query of a mailto URI ("cc=a&subject=Hi+there"): entries in map order, empty values
 * skipped, values URL-encoded. Returns "" when no value is set.
 */
public final class QueryUtils {
  private QueryUtils() {
  }

  public static String buildQuery(Map<String, String> params) {
    StringBuilder query = new StringBuilder();
    try {
      for (Map.Entry<String, String> param : params.entrySet()) {
        String value = param.getValue();
        // Null and empty values are skipped without a stray '&': {cc='', subject='Hi there'} gives
        // subject=Hi+there.
        if (value != null && !value.isEmpty()) {
          if (query.length() > 0) {
            query.append('&');
          }
          query.append(param.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
      }
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is always supported, so this only satisfies the checked exception.
      throw new AssertionError(e);
    }
    return query.toString();
  }
}
