package unnamed;

/**
 * 常量
 */
public interface StringKeys2 {
    String keyAlpha = IllII111l.li1llI1ll(new byte[]{}, new byte[]{});
    String keyBeta = IllII111l.li1llI1ll(new byte[]{}, new byte[]{});
    String keyGamma = IllII111l.li1llI1ll(new byte[]{},
            new byte[]{});
    String keyDelta = IllII111l.li1llI1ll(new byte[]{}, new byte[]{});
    String keyEpsilon = IllII111l.li1llI1ll(new byte[]{}, new byte[]{});
    String keyZeta = IllII111l.li1llI1ll(new byte[]{}, new byte[]{});
    String keyEta = IllII111l.li1llI1ll(new byte[]{},
            new byte[]{});
}
