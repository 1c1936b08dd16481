// Stand-in for QRGen's MECARD schema (net.glxn.qrgen.core.scheme.MeCard), which no registry serves
// (net.glxn.qrgen:core:2.0 has no scheme package).
package net.glxn.qrgen.core.scheme;

/**
 * A contact in MECARD form, e.g. "MECARD:N:Ann;TEL:123;;". Fields left null are left out.
 */
public class MeCard extends Schema {

  private String name;
  private String address;
  private String telephone;
  private String email;

  public void setName(String name) {
    this.name = name;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @Override
  public String generateString() {
    StringBuilder sb = new StringBuilder("MECARD:");
    append(sb, "N", name, ';');
    append(sb, "ADR", address, ';');
    append(sb, "TEL", telephone, ';');
    append(sb, "EMAIL", email, ';');
    return sb.append(';').toString();
  }
}
