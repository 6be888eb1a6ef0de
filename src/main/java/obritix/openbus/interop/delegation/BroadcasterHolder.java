/*
 * Mutable container that reads and writes a Broadcaster reference on CORBA streams through
 * BroadcasterHelper and reports the helper's TypeCode as its type.
 */
package obritix.openbus.interop.delegation;

public final class BroadcasterHolder implements
  org.omg.CORBA.portable.Streamable {
  /**
   * Null until a constructor or _read sets it.
   */
  public obritix.openbus.interop.delegation.Broadcaster value = null;

  public BroadcasterHolder() {
  }

  public BroadcasterHolder(
    obritix.openbus.interop.delegation.Broadcaster initialValue) {
    this.value = initialValue;
  }

  public void _read(
    org.omg.CORBA.portable.InputStream istream) {
    // Replaces any earlier value.
    this.value = obritix.openbus.interop.delegation.BroadcasterHelper.read(istream);
  }

  public void _write(
    org.omg.CORBA.portable.OutputStream ostream) {
    obritix.openbus.interop.delegation.BroadcasterHelper.write(ostream, this.value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return obritix.openbus.interop.delegation.BroadcasterHelper.type();
  }
}
