package obritix.openbus.interop.delegation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * PostDescSeq Helper.
 */
public abstract class PostDescSeqHelper {
  private static volatile TypeCode _type;

  /**
   * Insert an instance of <code>PostDesc[]</code> into an <code>Any</code>.
   * 
   * @param any the <code>Any</code> to be filled.
   * @param s the data to be put on the <code>Any</code>.
   */
  public static void insert(Any any, PostDesc[] s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  /**
   * Extract an instance of <code>PostDescSeq</code> from an
   * <code>Any</code>.
   * 
   * @param any the data to be extracted.
   * 
   * @return an instance of <code>PostDesc[]</code>.
   * 
   * @throws BAD_OPERATION if the Any has a null type.
   */
  public static PostDesc[] extract(Any any) {
    // Only a tk_null type is rejected. Any other type is read as if it were a PostDescSeq.
    if (any.type().kind() == TCKind.tk_null) {
      throw new BAD_OPERATION("Can't extract from Any with null type.");
    }
    return read(any.create_input_stream());
  }

  /**
   * Get the <code>TypeCode</code> for the type <code>PostDescSeq</code>.
   * 
   * @return the <code>TypeCode</code>.
   */
  public static TypeCode type() {
    if (_type == null) {
      synchronized (PostDescSeqHelper.class) {
        if (_type == null) {
          // The PostDesc struct TypeCode is built again here instead of taken from
          // PostDescHelper.type(). Both must stay identical. A sequence bound of 0 means
          // unbounded.
          _type =
            ORB.init().create_alias_tc(
              id(),
              "PostDescSeq",
              ORB.init().create_sequence_tc(
                0,
                ORB.init().create_struct_tc(
                  PostDescHelper.id(),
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
                      null) })));
        }
      }
    }
    return _type;
  }

  /**
   * Get the identifier of the type <code>PostDescSeq</code>.
   * 
   * @return the identifier.
   */
  public static String id() {
    return "IDL:obritix/openbus/interop/delegation/PostDescSeq:1.0";
  }

  /**
   * Read an instance of <code>PostDescSeq</code> from an
   * <code>InputStream</code>.
   * 
   * @param _in the <code>InputStream</code> containing the application data.
   * 
   * @return an instance of <code>PostDesc[]</code>.
   */
  public static PostDesc[] read(InputStream _in) {
    // Length prefix, a signed 32-bit CDR long written by write.
    int length = _in.read_long();
    if (length < 0) {
      throw new MARSHAL("Negative sequence length: " + length);
    }
    // Each element takes at least one byte, so a length above the available byte count can never
    // be met. For example, a length of 1000 with 40 bytes left is rejected. When available()
    // reports 0, the check is skipped.
    try {
      int available = _in.available();
      if (available > 0 && length > available) {
        throw new MARSHAL("Sequence length too large. Only " + available
          + " available and trying to assign " + length);
      }
    }
    catch (IOException ex) {
      // the length check is best effort only
    }
    // The list grows per element instead of being presized, so a large claimed length only
    // allocates as elements actually arrive.
    final List<PostDesc> _list = new ArrayList<PostDesc>();
    for (int i = 0; i < length; i++) {
      _list.add(PostDescHelper.read(_in));
    }
    return _list.toArray(new PostDesc[_list.size()]);
  }

  /**
   * Write the value part of <code>PostDescSeq</code> to a CDR stream.
   * 
   * @param _out the <code>OutputStream</code> to be written with the data.
   * 
   * @param _s the data to be written to the <code>OutputStream</code>.
   */
  public static void write(OutputStream _out, PostDesc[] _s) {
    // _s must not be null. The length goes before the elements, as read expects.
    _out.write_long(_s.length);
    for (int i = 0; i < _s.length; i++) {
      PostDescHelper.write(_out, _s[i]);
    }
  }

}
