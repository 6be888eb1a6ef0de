/*
 * Starts one ORB as a server that hosts three servants through POA ties, hands their stringified
 * IORs to a second ORB acting as client, and drives each interface through the client references.
 * The two interfaces meet in one place: the Relay servant holds the server-side Messenger
 * reference and posts into it, so the broadcast message ends up after the earlier posts in the
 * Mailbox. The root POA manager is activated before any reference is handed out, and both ORBs are
 * shut down at the end.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import obritix.openbus.interop.delegation.Broadcaster;
import obritix.openbus.interop.delegation.BroadcasterHelper;
import obritix.openbus.interop.delegation.BroadcasterOperations;
import obritix.openbus.interop.delegation.BroadcasterPOATie;
import obritix.openbus.interop.delegation.Forwarder;
import obritix.openbus.interop.delegation.ForwarderHelper;
import obritix.openbus.interop.delegation.ForwarderOperations;
import obritix.openbus.interop.delegation.ForwarderPOATie;
import obritix.openbus.interop.delegation.Messenger;
import obritix.openbus.interop.delegation.MessengerHelper;
import obritix.openbus.interop.delegation.MessengerOperations;
import obritix.openbus.interop.delegation.MessengerPOATie;
import obritix.openbus.interop.delegation.NoForward;
import obritix.openbus.interop.delegation.PostDesc;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Hosts a Messenger, a Forwarder and a Broadcaster on one JacORB ORB and calls every operation
 * from a second ORB, both on 127.0.0.1. All messages but the last are posted; the last is
 * broadcast.
 */
public class DelegationExample {
  public static void main(String[] args) throws Exception {
    // Needs a sender, a recipient and at least two messages, so that at least one message is
    // posted and one is broadcast; with exactly four arguments, args[2] is posted and args[3] is
    // broadcast.
    if (args.length < 4) {
      System.err.println(
        "usage: DelegationExample SENDER RECIPIENT MESSAGE MESSAGE [MESSAGE...]");
      System.exit(2);
    }
    String sender = args[0];
    String recipient = args[1];

    ORB server = init();
    POA poa = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
    poa.the_POAManager().activate();
    // The server ORB's own reference is kept so the Relay can call the Messenger servant directly.
    Messenger hosted = MessengerHelper.narrow(
      poa.servant_to_reference(new MessengerPOATie(new Mailbox(sender))));
    String messengerIor = server.object_to_string(hosted);
    String forwarderIor = server.object_to_string(
      poa.servant_to_reference(new ForwarderPOATie(new Forward())));
    String broadcasterIor = server.object_to_string(
      poa.servant_to_reference(new BroadcasterPOATie(new Relay(hosted, recipient))));

    ORB client = init();
    Messenger messenger = MessengerHelper.narrow(client.string_to_object(messengerIor));
    Forwarder forwarder = ForwarderHelper.narrow(client.string_to_object(forwarderIor));
    Broadcaster broadcaster =
      BroadcasterHelper.narrow(client.string_to_object(broadcasterIor));

    // Posts every message except the last; with five arguments it posts args[2] and args[3] and
    // leaves args[4] for the broadcaster.
    for (int i = 2; i < args.length - 1; i++) {
      messenger.post(recipient, args[i]);
    }
    for (PostDesc post : messenger.receivePosts()) {
      System.out.println("post from " + post.from + ": " + post.message);
    }

    forwarder.setForward(recipient);
    System.out.println("forward: " + forwarder.getForward());
    // Forward clears its target only when the cancelled name equals the current one, which holds
    // here, so the next getForward raises NoForward.
    forwarder.cancelForward(recipient);
    try {
      forwarder.getForward();
    }
    catch (NoForward e) {
      System.out.println("NoForward after cancelForward: " + e.getMessage());
    }

    // Relay drops any post made while its subscription count is zero, so subscribing must come
    // first.
    broadcaster.subscribe();
    broadcaster.post(args[args.length - 1]);
    broadcaster.unsubscribe();
    PostDesc[] kept = messenger.receivePosts();
    // Relay's call to Messenger.post appends the broadcast to the same Mailbox, so it is the last
    // entry; Mailbox ignores the recipient and records the sender, so last.from is args[0].
    PostDesc last = kept[kept.length - 1];
    System.out.println("broadcast kept by the Messenger from " + last.from + ": " + last.message);

    client.shutdown(true);
    server.shutdown(true);
  }

  private static ORB init() {
    Properties props = new Properties();
    // Both ORBs are built the same way, with no command-line arguments and only this JacORB
    // property set.
    props.setProperty("OAIAddr", "127.0.0.1");
    return ORB.init(new String[0], props);
  }

  /**
   * Keeps each post as a PostDesc from the sender this example runs as.
   */
  static class Mailbox implements MessengerOperations {
    private final String sender;
    private final List<PostDesc> posts = new ArrayList<PostDesc>();

    Mailbox(String sender) {
      this.sender = sender;
    }

    /**
     * The to argument is not stored; each entry gets the sender fixed at construction.
     */
    public synchronized void post(String to, String message) {
      posts.add(new PostDesc(sender, message));
    }

    public synchronized PostDesc[] receivePosts() {
      // Returns a copy of the list as an array, so posts added later do not show up in an array
      // already returned.
      return posts.toArray(new PostDesc[0]);
    }
  }

  /**
   * Keeps the forward target given to setForward until it is cancelled.
   */
  static class Forward implements ForwarderOperations {
    private volatile String to;

    public void setForward(String to) {
      this.to = to;
    }

    public void cancelForward(String to) {
      // A cancel that names any other target leaves the current one in place.
      if (to.equals(this.to)) {
        this.to = null;
      }
    }

    public String getForward() throws NoForward {
      // Reads the volatile field once, so the null check and the returned value see the same
      // target even if another call changes it in between.
      String target = to;
      if (target == null) {
        throw new NoForward();
      }
      return target;
    }
  }

  /**
   * Counts subscriptions and, while one stands, relays each post to the Messenger.
   */
  static class Relay implements BroadcasterOperations {
    private final Messenger messenger;
    private final String recipient;
    /**
     * Changed only inside the synchronized methods; if unsubscribe outnumbers subscribe it goes
     * below zero, and post then relays nothing until it is positive again.
     */
    private int subscribers;

    Relay(Messenger messenger, String recipient) {
      this.messenger = messenger;
      this.recipient = recipient;
    }

    public synchronized void subscribe() {
      subscribers++;
    }

    public synchronized void post(String message) {
      if (subscribers > 0) {
        // The Messenger call is made while the Relay's lock is held, so further calls to this
        // Relay wait until it returns.
        messenger.post(recipient, message);
      }
    }

    public synchronized void unsubscribe() {
      subscribers--;
    }
  }
}
