// Stand-in for QRGen's telephone schema (net.glxn.qrgen.core.scheme.Telephone), which no registry
// serves (net.glxn.qrgen:core:2.0 has no scheme package).
package net.glxn.qrgen.core.scheme;

/**
 * A phone number as a "tel:" URI.
 */
public class Telephone extends Schema {

  private String telephone;

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  @Override
  public String generateString() {
    return "tel:" + telephone;
  }
}
