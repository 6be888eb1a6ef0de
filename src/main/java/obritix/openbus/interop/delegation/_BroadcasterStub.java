/*
 * Client-side proxy for the Broadcaster interface. Each operation either marshals a request and
 * sends it through the ORB, or calls the servant directly when the target is co-located. All three
 * methods share one loop. If _is_local() is false, they build a request with _request, write any
 * argument, call _invoke and return, and a RemarshalException restarts the loop. Otherwise
 * _servant_preinvoke supplies the servant, whose call is bracketed by ServantObjectExt completion
 * notices and _servant_postinvoke. No operation here declares a user exception, so on the remote
 * path any ApplicationException becomes a RuntimeException carrying its repository id.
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

public class _BroadcasterStub extends ObjectImpl
  implements Broadcaster {
  private static final long serialVersionUID = 1L;

  /**
   * Repository ids returned by _ids(); ObjectImpl's _is_a compares a requested interface id
   * against this list.
   */
  private String[] ids = {"IDL:obritix/openbus/interop/delegation/Broadcaster:1.0"};
  @Override
  public String[] _ids()
  {
    return ids;
  }

  /**
   * Passed to _servant_preinvoke as the expected servant type, so the later cast to
   * BroadcasterOperations matches what the ORB handed back.
   */
  public final static java.lang.Class _opsClass =
    obritix.openbus.interop.delegation.BroadcasterOperations.class;

  @Override
  public void subscribe() {
    ServantObject _so;
    // The loop ends only by return on the remote path, by a thrown exception, or by break once a
    // local servant is obtained.
    while(true) {
      if (! _is_local()) {
        InputStream _is = null;
        OutputStream _os = null;
        try {
          // true asks for a reply; subscribe takes no arguments, so nothing is written before
          // _invoke and nothing is read after it.
          _os = _request("subscribe", true);

          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx) {
          // The ORB asks for the request to be sent again, so the next pass rebuilds it from the
          // start, rechecking _is_local() first.
          continue;
        }
        catch (ApplicationException _ax) {
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          }
          catch (IOException ex) {
            throw new RuntimeException("Unexpected exception " + ex.toString());
          }
          // The error stream is closed before throwing, and the unknown exception id is reported
          // as a RuntimeException.
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          if (_os != null) {
            try {
              _os.close();
            }
            catch (IOException ex) {
              throw new RuntimeException("Unexpected exception " + ex.toString());
            }
          }
          // Runs on every exit from the remote attempt, including a retry; _is stays null when no
          // reply arrived, as after a RemarshalException.
          _releaseReply(_is);
        }
      }
      _so = _servant_preinvoke("subscribe", _opsClass);
      // A null ServantObject means the servant cannot be used locally right now, so the loop runs
      // again and may take the remote path.
      if (_so != null) {
        break;
      }
    }
    BroadcasterOperations _localServant = (BroadcasterOperations)_so.servant;

    try {
      _localServant.subscribe();
      // Only ServantObjectExt receives completion callbacks; a plain ServantObject gets just the
      // postinvoke call.
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).normalCompletion();
      }
    }
    catch (RuntimeException re) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(re);
      }
      throw re;
    }
    catch (Error err) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(err);
      }
      throw err;
    }
    finally {
      // Pairs with the successful _servant_preinvoke above and runs whether the servant returned
      // or threw.
      _servant_postinvoke(_so);
    }
  }

  @Override
  public void post(String message) {
    ServantObject _so;
    while(true) {
      if (! _is_local()) {
        InputStream _is = null;
        OutputStream _os = null;
        try {
          _os = _request("post", true);
          // The message string is the only argument and is written straight after the request
          // header; post returns no data.
          _os.write_string(message);

          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx) {
          continue;
        }
        catch (ApplicationException _ax) {
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          }
          catch (IOException ex) {
            throw new RuntimeException("Unexpected exception " + ex.toString());
          }
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          if (_os != null) {
            try {
              _os.close();
            }
            catch (IOException ex) {
              throw new RuntimeException("Unexpected exception " + ex.toString());
            }
          }
          _releaseReply(_is);
        }
      }
      _so = _servant_preinvoke("post", _opsClass);
      if (_so != null) {
        break;
      }
    }
    BroadcasterOperations _localServant = (BroadcasterOperations)_so.servant;

    try {
      _localServant.post(message);
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).normalCompletion();
      }
    }
    catch (RuntimeException re) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(re);
      }
      // On the local path the servant's exception is rethrown unchanged after the notification,
      // unlike the remote path, which wraps ApplicationException ids in a RuntimeException.
      throw re;
    }
    catch (Error err) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(err);
      }
      throw err;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  @Override
  public void unsubscribe() {
    ServantObject _so;
    while(true) {
      if (! _is_local()) {
        InputStream _is = null;
        OutputStream _os = null;
        try {
          _os = _request("unsubscribe", true);

          _is = _invoke(_os);
          return;
        }
        catch (RemarshalException _rx) {
          continue;
        }
        catch (ApplicationException _ax) {
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          }
          catch (IOException ex) {
            throw new RuntimeException("Unexpected exception " + ex.toString());
          }
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          if (_os != null) {
            try {
              _os.close();
            }
            catch (IOException ex) {
              throw new RuntimeException("Unexpected exception " + ex.toString());
            }
          }
          _releaseReply(_is);
        }
      }
      // Same local fallback as the other operations, named "unsubscribe" so the ORB can match the
      // operation.
      _so = _servant_preinvoke("unsubscribe", _opsClass);
      if (_so != null) {
        break;
      }
    }
    BroadcasterOperations _localServant = (BroadcasterOperations)_so.servant;

    try {
      _localServant.unsubscribe();
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).normalCompletion();
      }
    }
    catch (RuntimeException re) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(re);
      }
      throw re;
    }
    catch (Error err) {
      if (_so instanceof ServantObjectExt) {
        ((ServantObjectExt)_so).exceptionalCompletion(err);
      }
      throw err;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

}
