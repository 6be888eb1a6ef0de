package obritix.openbus.interop.delegation;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * PostDescSeq Holder.
 */
public final class PostDescSeqHolder implements Streamable {

  /**
   * Null until set by the constructor or by _read. _write dereferences it through
   * PostDescSeqHelper.write.
   */
  public PostDesc[] value;

  /**
   * Construct a new <code>PostDescSeqHolder</code>.
   */
  public PostDescSeqHolder() {
  }

  /**
   * Construct a new <code>PostDescSeqHolder</code> with the given initial
   * value of <code>PostDescSeq</code>.
   */
  public PostDescSeqHolder(PostDesc[] initial) {
    value = initial;
  }

  /**
   * Get the <code>TypeCode</code> for the type <code>PostDescSeq</code>.
   * 
   * @return the <code>TypeCode</code>.
   */
  @Override
  public TypeCode _type() {
    return PostDescSeqHelper.type();
  }

  /**
   * Read an instance of <code>PostDescSeq</code> from an
   * <code>InputStream</code> and assign it to this holder.
   * 
   * @param in the <code>InputStream</code> containing the data.
   */
  @Override
  public void _read(InputStream in) {
    // Replaces value with a newly read array. Throws MARSHAL on a negative or oversized length.
    value = PostDescSeqHelper.read(in);
  }

  /**
   * Write this holder's value part to a CDR stream.
   * 
   * @param out the <code>OutputStream</code> to be written with the data.
   */
  @Override
  public void _write(OutputStream out) {
    PostDescSeqHelper.write(out, value);
  }

}
