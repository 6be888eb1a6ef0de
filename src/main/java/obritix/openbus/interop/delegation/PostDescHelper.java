package obritix.openbus.interop.delegation;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * PostDesc Helper.
 */
public abstract class PostDescHelper {
  /**
   * Cached by type(). It is volatile so the double-checked lock publishes a fully built TypeCode.
   */
  private static volatile TypeCode _type;

  /**
   * Get the <code>TypeCode</code> for the type <code>PostDesc</code>.
   * 
   * @return the <code>TypeCode</code>.
   */
  public static TypeCode type() {
    if (_type == null) {
      synchronized (PostDescHelper.class) {
        if (_type == null) {
          // from is typed as the Identifier alias of an unbounded string (bound 0), and message as
          // a plain unbounded string. The member order here must match read and write.
          _type =
            ORB.init().create_struct_tc(
              id(),
              "PostDesc",
              new StructMember[] {
                new StructMember(
                  "from",
                  ORB.init().create_alias_tc(
                    IdentifierHelper.id(),
                    "Identifier",
                    ORB.init().create_string_tc(0)),
                  null),
                new StructMember("message", ORB.init().create_string_tc(0),
                  null) });
        }
      }
    }
    return _type;
  }

  /**
   * Insert an instance of <code>PostDesc</code> into an <code>Any</code>.
   * 
   * @param any the <code>Any</code> to be filled.
   * @param s the data to be put on the <code>Any</code>.
   */
  public static void insert(Any any, PostDesc s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  /**
   * Extract an instance of <code>PostDesc</code> from an <code>Any</code>.
   * 
   * @param any the data to be extracted.
   * 
   * @return an instance of <code>PostDesc</code>.
   */
  public static PostDesc extract(Any any) {
    final InputStream in = any.create_input_stream();
    try {
      return read(in);
    }
    finally {
      try {
        in.close();
      }
      catch (IOException e) {
        throw new RuntimeException("Unexpected exception " + e.toString());
      }
    }
  }

  /**
   * Get the identifier of the type <code>PostDesc</code>.
   * 
   * @return the identifier.
   */
  public static String id() {
    return "IDL:obritix/openbus/interop/delegation/PostDesc:1.0";
  }

  /**
   * Read an instance of <code>PostDesc</code> from an
   * <code>InputStream</code>.
   * 
   * @param in the <code>InputStream</code> containing the application data.
   * 
   * @return an instance of <code>PostDesc</code>.
   */
  public static PostDesc read(InputStream in) {
    final PostDesc result = new PostDesc();
    // Fields are read in TypeCode order, from then message. Reordering here or in write breaks
    // exchange with other peers.
    result.from = in.read_string();
    result.message = in.read_string();
    return result;
  }

  /**
   * Write the value part of <code>PostDesc</code> to a CDR stream.
   * 
   * @param out the <code>OutputStream</code> to be written with the data.
   * 
   * @param s the data to be written to the <code>OutputStream</code>.
   */
  public static void write(OutputStream out, PostDesc s) {
    // s must not be null. Both fields go out in the same order read expects.
    out.write_string(s.from);
    out.write_string(s.message);
  }

}
