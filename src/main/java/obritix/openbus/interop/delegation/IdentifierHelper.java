/*
 * Support for the Identifier alias of an unbounded string: values are plain Java Strings
 * marshalled with read_string and write_string, and the alias TypeCode is built once, on demand.
 */
package obritix.openbus.interop.delegation;

public abstract class IdentifierHelper {
  private static volatile org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any
    a, String that) {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static String extract(org.omg
    .CORBA.Any a) {
    // An Any whose type kind is tk_null holds no value, so extraction is refused with
    // BAD_OPERATION.
    if (a.type().kind() == org.omg.CORBA.TCKind.tk_null) {
      throw new org.omg.CORBA.BAD_OPERATION(
        "Can't extract from Any with null type.");
    }
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      synchronized (IdentifierHelper.class) {
        if (_type == null) {
          // A bound of 0 in create_string_tc makes the aliased string unbounded in length.
          _type =
            org.omg.CORBA.ORB.init().create_alias_tc(id(), "Identifier",
              org.omg.CORBA.ORB.init()
                .create_string_tc(0));
        }
      }
    }
    return _type;
  }

  public static String id() {
    return "IDL:obritix/openbus/interop/delegation/Identifier:1.0";
  }

  public static String read(org.omg
    .CORBA.portable.InputStream istream) {
    return istream.read_string();
  }

  public static void write(org.omg
    .CORBA.portable.OutputStream ostream, String value) {
    ostream.write_string(value);
  }
}
