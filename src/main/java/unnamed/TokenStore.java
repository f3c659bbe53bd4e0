/*
 * Contract for a store of string IDs with a token and an active flag, supporting membership
 * checks, counting and bulk removal by ID set.
 */
package unnamed;

import java.util.Set;

public interface TokenStore {

  boolean contains(String id);
  int countMatching(Set<String> fileIds);
  String getToken();
  void setToken(String token);
  boolean isActive();
  void setActive(boolean active);
  void removeAll(Set<String> fileIds);
  void clear();

  /**
   * Interface constants, each computed once by StringDecoder.decode when the interface is
   * initialized.
   */
  String keyFirst = StringDecoder.decode(new byte[]{},
          new byte[]{});
  String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
  String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
  String keyFourth = StringDecoder.decode(new byte[]{},
          new byte[]{});

}
