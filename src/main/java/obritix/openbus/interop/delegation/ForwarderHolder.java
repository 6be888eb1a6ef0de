/*
 * Streamable container for a Forwarder reference that delegates reading, writing and its TypeCode
 * to ForwarderHelper.
 */
package obritix.openbus.interop.delegation;

public final class ForwarderHolder implements
  org.omg.CORBA.portable.Streamable {
  public obritix.openbus.interop.delegation.Forwarder value = null;

  public ForwarderHolder() {
  }

  public ForwarderHolder(
    obritix.openbus.interop.delegation.Forwarder initialValue) {
    this.value = initialValue;
  }

  public void _read(
    org.omg.CORBA.portable.InputStream istream) {
    // Overwrites value with the reference just read.
    this.value = obritix.openbus.interop.delegation.ForwarderHelper.read(istream);
  }

  public void _write(
    org.omg.CORBA.portable.OutputStream ostream) {
    // Writes whatever value holds, which stays null unless it was set.
    obritix.openbus.interop.delegation.ForwarderHelper.write(ostream, this.value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return obritix.openbus.interop.delegation.ForwarderHelper.type();
  }
}
