/*
 * Static CORBA support for Forwarder references: it builds the interface TypeCode on first use,
 * wraps references in Any values, marshals them on portable streams and narrows generic
 * references. Stream reads and Any extraction both pass through narrow.
 */
package obritix.openbus.interop.delegation;

public abstract class ForwarderHelper {
  /**
   * Built once by type() under double-checked locking; volatile makes the finished TypeCode
   * visible to other threads.
   */
  private static volatile org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      synchronized (ForwarderHelper.class) {
        if (_type == null) {
          _type =
            org.omg.CORBA.ORB.init().create_interface_tc(id(), "Forwarder");
        }
      }
    }
    return _type;
  }

  public static void insert(org
    .omg.CORBA.Any a, Forwarder that) {
    a.insert_Object(that);
  }

  public static Forwarder extract(org
    .omg.CORBA.Any a) {
    return narrow(a.extract_Object());
  }

  public static String id() {
    return "IDL:obritix/openbus/interop/delegation/Forwarder:1.0";
  }

  public static Forwarder read(
    org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream.read_Object(_ForwarderStub.class));
  }

  public static void write(
    org.omg.CORBA.portable.OutputStream ostream,
    Forwarder value) {
    ostream.write_Object(value);
  }

  /**
   * Narrows to {@link Forwarder} checking object type.
   */
  public static Forwarder narrow(
    org.omg.CORBA.Object obj) {
    if (obj == null) {
      return null;
    }
    else if (obj instanceof Forwarder) {
      return (Forwarder) obj;
    }
    else if (obj._is_a(id())) {
      _ForwarderStub stub = new _ForwarderStub();
      stub._set_delegate(((org
        .omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }

    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

  /**
   * Narrows to {@link Forwarder} without checking the object type.
   */
  public static Forwarder
  unchecked_narrow(org.omg.CORBA.Object obj) {
    if (obj == null) {
      return null;
    }
    else if (obj instanceof Forwarder) {
      return (Forwarder) obj;
    }
    else {
      _ForwarderStub stub = new _ForwarderStub();
      stub._set_delegate(((org
        .omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
  }
}
