// Stand-in for QRGen's vCard schema (net.glxn.qrgen.core.scheme.VCard), which no registry serves
// (net.glxn.qrgen:core:2.0 has only net.glxn.qrgen.core.vcard.VCard, in another package).
package net.glxn.qrgen.core.scheme;

/**
 * A contact as a vCard 3.0, one property a line. Fields left null are left out.
 */
public class VCard extends Schema {

  private final String name;
  private String company;
  private String phoneNumber;
  private String website;
  private String email;
  private String address;

  public VCard(String name) {
    this.name = name;
  }

  public VCard setCompany(String company) {
    this.company = company;
    return this;
  }

  public VCard setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  public VCard setWebsite(String website) {
    this.website = website;
    return this;
  }

  public VCard setEmail(String email) {
    this.email = email;
    return this;
  }

  public VCard setAddress(String address) {
    this.address = address;
    return this;
  }

  @Override
  public String generateString() {
    StringBuilder sb = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
    append(sb, "N", name, '\n');
    append(sb, "ORG", company, '\n');
    append(sb, "TEL", phoneNumber, '\n');
    append(sb, "URL", website, '\n');
    append(sb, "EMAIL", email, '\n');
    append(sb, "ADR", address, '\n');
    return sb.append("END:VCARD").toString();
  }
}
