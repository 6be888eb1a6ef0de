/*
 * Client-side proxy for a remote Messenger object, with two operations: posting a message to a
 * recipient and fetching the pending posts. Each call checks whether the target is local. If it is
 * not, the stub writes the arguments into a request, sends it and reads the reply. If it is, the
 * stub calls the servant directly, between a preinvoke and a postinvoke step. A loop repeats the
 * attempt after a RemarshalException or when no local servant is returned.
 */
package obritix.openbus.interop.delegation;

import java.io.IOException;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _MessengerStub extends ObjectImpl implements Messenger {
  private static final long serialVersionUID = 1L;
  /**
   * Repository IDs returned by _ids, naming the single interface type this stub represents.
   */
  private String[] ids = { "IDL:obritix/openbus/interop/delegation/Messenger:1.0" };

  public String[] _ids() { return ids; }

  /**
   * Given to _servant_preinvoke so the local servant obtained can be cast to MessengerOperations.
   */
  public final static Class _opsClass = MessengerOperations.class;

  public void post (java.lang.String to, java.lang.String message) {
    // Exits only by return or throw; _is_local is checked again on each pass, so a retry can
    // switch paths.
    while(true) {
      if (! this._is_local()) {
        InputStream _is = null;
        OutputStream _os = null;
        try {
          // The operation name must match the remote interface, and true asks for a reply.
          _os = this._request("post", true);
          // Arguments go in declared order, to and then message, which is the order the receiving
          // side reads them.
          _os.write_string(to);
          _os.write_string(message);
          _is = this._invoke(_os);
          return;
        }
        catch (RemarshalException _rx) {
        }
        catch (ApplicationException _ax) {
          // Neither operation declares user exceptions, so any exception id that comes back is
          // rethrown as an unchecked exception.
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          }
          catch (IOException e) {
            throw new RuntimeException("Unexpected exception " + e.toString());
          }
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          // _os stays null if _request itself threw.
          if (_os != null) {
            try {
              _os.close();
            }
            catch (IOException e) {
              throw new RuntimeException("Unexpected exception " +
                  e.toString());
            }
          }
          // Runs after every attempt, including retried ones, so each reply is handed back to the
          // ORB.
          _releaseReply(_is);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("post", _opsClass);
        // A null result means the servant cannot be used here, so the loop tries again.
        if (_so == null) {
          continue;
        }
        MessengerOperations _localServant = (MessengerOperations)_so.servant;

        try {
          _localServant.post(to,message);
          // Only ServantObjectExt supports reporting how the call ended.
          if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).normalCompletion();
          }
          return;
        } catch (RuntimeException re) {
          if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).exceptionalCompletion(re);
          }
          throw re;
        } catch (Error err) {
          if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).exceptionalCompletion(err);
          }
          throw err;
        } finally {
          // Runs on success and on failure, pairing every successful preinvoke with a postinvoke.
          _servant_postinvoke(_so);
        }
      }
    }
  }

  public obritix.openbus.interop.delegation.PostDesc[] receivePosts () {
    while(true) {
      if (! this._is_local()) {
        InputStream _is = null;
        OutputStream _os = null;
        try {
          _os = this._request("receivePosts", true);
          _is = this._invoke(_os);
          // The sequence must be decoded here, before the finally block releases the reply stream.
          return PostDescSeqHelper.read(_is);
        }
        catch (RemarshalException _rx) {
        }
        catch (ApplicationException _ax) {
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          }
          catch (IOException e) {
            throw new RuntimeException("Unexpected exception " + e.toString());
          }
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          if (_os != null) {
            try {
              _os.close();
            }
            catch (IOException e) {
              throw new RuntimeException("Unexpected exception " +
                  e.toString());
            }
          }
          _releaseReply(_is);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("receivePosts", _opsClass);
        if (_so == null) {
          continue;
        }
        MessengerOperations _localServant = (MessengerOperations)_so.servant;

        try {
          // The local call returns the array directly, with nothing marshalled.
          obritix.openbus.interop.delegation.PostDesc[] _result = _localServant.receivePosts();
          if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).normalCompletion();
          }
          return _result;
        } catch (RuntimeException re) {
          if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).exceptionalCompletion(re);
          }
          throw re;
        } catch (Error err) {
          if (_so instanceof ServantObjectExt) {
          ((ServantObjectExt)_so).exceptionalCompletion(err);
          }
          throw err;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }
} // class _MessengerStub
