/*
 * Exercises the generated delegation bindings on JacORB. One server ORB with an activated root POA
 * and one client ORB are created once for all tests. Each test activates fresh servants through
 * the ties and reaches them through remote(), which carries the reference across its IOR string
 * into the client ORB, or directly through the server reference, which is colocated. Apart from
 * calls, the tests push references and values through Anys, CDR streams and Holders. They also
 * check the errors: BAD_PARAM for a narrow to the wrong interface, BAD_OPERATION for a wrong
 * operation or an empty Any, and MARSHAL for malformed stream data. The servant classes at the end
 * keep what they receive so that assertions can inspect it.
 */
package obritix.openbus.interop.delegation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Runs the bindings on JacORB: a server ORB hosts the servants through the ties, and a client ORB
 * calls them from their stringified IORs over 127.0.0.1.
 */
class DelegationTest {
  private static ORB server;
  private static ORB client;
  private static POA poa;

  @BeforeAll
  static void start() throws Exception {
    server = init();
    poa = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
    poa.the_POAManager().activate();
    client = init();
  }

  @AfterAll
  static void stop() {
    client.shutdown(true);
    server.shutdown(true);
  }

  private static ORB init() {
    Properties props = new Properties();
    props.setProperty("OAIAddr", "127.0.0.1");
    return ORB.init(new String[0], props);
  }

  /**
   * Returns the client ORB's reference to a server object, taken from its stringified IOR.
   */
  private static org.omg.CORBA.Object remote(org.omg.CORBA.Object ref) {
    // Going through the string gives the client ORB its own reference to the server object, so
    // calls on it cross the loopback connection instead of being dispatched colocated.
    return client.string_to_object(server.object_to_string(ref));
  }

  @Test
  void messengerPostsAndReceivesRemoteAndColocated() throws Exception {
    Mailbox box = new Mailbox();
    org.omg.CORBA.Object ref = poa.servant_to_reference(new MessengerPOATie(box));
    Messenger remote = MessengerHelper.narrow(remote(ref));
    remote.post("bob", "hello");
    PostDesc[] posts = remote.receivePosts();
    assertEquals(1, posts.length);
    assertEquals("bob", posts[0].from);
    assertEquals("hello", posts[0].message);
    // The remote call runs on an ORB thread, not on the test thread.
    assertNotSame(Thread.currentThread(), box.thread);

    // Narrowing the server's own reference gives a colocated stub, whose call runs on the calling
    // thread, as the next assertion checks.
    Messenger local = MessengerHelper.narrow(ref);
    local.post("carol", "hi");
    assertSame(Thread.currentThread(), box.thread);
    // Both stubs reach the same Mailbox, so carol's post follows bob's at index 1; this Mailbox
    // records the recipient as from.
    assertEquals("carol", local.receivePosts()[1].from);
  }

  @Test
  void forwarderSetsCancelsAndThrowsNoForwardRemoteAndColocated() throws Exception {
    org.omg.CORBA.Object ref = poa.servant_to_reference(new ForwarderPOATie(new Forward()));
    Forwarder local = ForwarderHelper.narrow(ref);
    assertTrue(((ObjectImpl) local)._is_local());
    // Runs the same sequence against the remote stub and then the local one on one servant; the
    // first pass ends with the target cancelled, so the second pass again starts with NoForward.
    for (Forwarder forwarder : new Forwarder[] {ForwarderHelper.narrow(remote(ref)), local}) {
      assertThrows(NoForward.class, forwarder::getForward);
      forwarder.setForward("bob");
      assertEquals("bob", forwarder.getForward());
      forwarder.cancelForward("bob");
      NoForward e = assertThrows(NoForward.class, forwarder::getForward);
      // A NoForward made with no arguments carries its repository id as its message, whether it is
      // raised remotely or locally.
      assertEquals(NoForwardHelper.id(), e.getMessage());
    }
  }

  @Test
  void broadcasterRelaysOnlyWhileSubscribed() throws Exception {
    Channel channel = new Channel();
    Broadcaster broadcaster = BroadcasterHelper.narrow(
      remote(poa.servant_to_reference(new BroadcasterPOATie(channel))));
    // Only "news" is posted while the count is positive; "early" comes before subscribe and "late"
    // comes after unsubscribe, so both are dropped.
    broadcaster.post("early");
    broadcaster.subscribe();
    broadcaster.post("news");
    broadcaster.unsubscribe();
    broadcaster.post("late");
    assertEquals(List.of("news"), channel.relayed);
  }

  @Test
  void referencesGoThroughAnysStreamsAndHolders() throws Exception {
    Forward forward = new Forward();
    org.omg.CORBA.Object m = remote(poa.servant_to_reference(new MessengerPOATie(new Mailbox())));
    org.omg.CORBA.Object f = remote(poa.servant_to_reference(new ForwarderPOATie(forward)));
    org.omg.CORBA.Object b = remote(poa.servant_to_reference(new BroadcasterPOATie(new Channel())));

    // One Any is reused, and each insert replaces both its value and its type.
    Any any = client.create_any();
    MessengerHelper.insert(any, MessengerHelper.narrow(m));
    assertTrue(MessengerHelper.extract(any)._is_equivalent(m));
    // unchecked_narrow skips the remote type check, and the reference still round-trips through
    // the Any.
    ForwarderHelper.insert(any, ForwarderHelper.unchecked_narrow(f));
    assertTrue(ForwarderHelper.extract(any)._is_equivalent(f));
    BroadcasterHelper.insert(any, BroadcasterHelper.narrow(b));
    assertTrue(BroadcasterHelper.extract(any)._is_equivalent(b));

    OutputStream out = client.create_output_stream();
    new MessengerHolder(MessengerHelper.unchecked_narrow(m))._write(out);
    new ForwarderHolder(ForwarderHelper.narrow(f))._write(out);
    BroadcasterHelper.write(out, BroadcasterHelper.unchecked_narrow(b));
    // A Holder built empty writes a null reference, which is read back as null at the end of the
    // stream.
    new BroadcasterHolder()._write(out);
    // The stream carries no tags, so the reads below must follow the exact order of the writes.
    InputStream in = out.create_input_stream();
    MessengerHolder messenger = new MessengerHolder();
    messenger._read(in);
    assertTrue(messenger.value._is_equivalent(m));
    ForwarderHolder forwarder = new ForwarderHolder();
    forwarder._read(in);
    // The reference read from the stream works for calls: setForward reaches the Forward servant
    // and changes its field.
    forwarder.value.setForward("bob");
    assertEquals("bob", forward.to);
    assertTrue(BroadcasterHelper.read(in)._is_equivalent(b));
    BroadcasterHolder none = new BroadcasterHolder();
    none._read(in);
    assertNull(none.value);

    // A checked narrow asks the object for its actual type, so each mismatched pair raises
    // BAD_PARAM.
    assertThrows(BAD_PARAM.class, () -> ForwarderHelper.narrow(m));
    assertThrows(BAD_PARAM.class, () -> MessengerHelper.narrow(b));
    assertThrows(BAD_PARAM.class, () -> BroadcasterHelper.narrow(f));
  }

  @Test
  void valuesGoThroughAnysStreamsAndHolders() throws Exception {
    assertEquals(PostDescHelper.id(), PostDescHelper.type().id());
    assertEquals(PostDescSeqHelper.id(), PostDescSeqHelper.type().id());
    assertEquals(IdentifierHelper.id(), IdentifierHelper.type().id());
    assertEquals(NoForwardHelper.id(), NoForwardHelper.type().id());
    // Two content_type steps unwrap PostDescSeq's type down to its element type, which must equal
    // PostDesc's type.
    assertTrue(PostDescHelper.type().equal(
      PostDescSeqHelper.type().content_type().content_type()));

    Any any = client.create_any();
    PostDescHelper.insert(any, new PostDesc("bob", "hello"));
    assertTrue(any.type().equal(PostDescHelper.type()));
    assertEquals("hello", PostDescHelper.extract(any).message);
    // A PostDesc built with no arguments round-trips with empty strings.
    PostDescHelper.insert(any, new PostDesc());
    assertEquals("", PostDescHelper.extract(any).from);
    PostDescSeqHelper.insert(any, new PostDesc[] {new PostDesc("bob", "a"), new PostDesc("carol", "b")});
    assertEquals("carol", PostDescSeqHelper.extract(any)[1].from);
    IdentifierHelper.insert(any, "dave");
    assertTrue(any.type().equal(IdentifierHelper.type()));
    assertEquals("dave", IdentifierHelper.extract(any));
    NoForwardHelper.insert(any, new NoForward());
    assertEquals(NoForwardHelper.id(), NoForwardHelper.extract(any).getMessage());

    OutputStream out = client.create_output_stream();
    new PostDescHolder(new PostDesc("bob", "hi"))._write(out);
    new PostDescSeqHolder(new PostDesc[] {new PostDesc("carol", "yo")})._write(out);
    IdentifierHelper.write(out, "erin");
    // Reads back as a NoForward carrying the repository id as its message.
    new NoForwardHolder()._write(out);
    InputStream in = out.create_input_stream();
    PostDescHolder post = new PostDescHolder();
    post._read(in);
    assertEquals("bob", post.value.from);
    assertEquals("hi", post.value.message);
    PostDescSeqHolder posts = new PostDescSeqHolder();
    posts._read(in);
    assertEquals("yo", posts.value[0].message);
    assertEquals("erin", IdentifierHelper.read(in));
    NoForwardHolder noForward = new NoForwardHolder();
    noForward._read(in);
    assertEquals(NoForwardHelper.id(), noForward.value.getMessage());
  }

  @Test
  void badOperationsAndDataFail() throws Exception {
    org.omg.CORBA.Object m = remote(poa.servant_to_reference(new MessengerPOATie(new Mailbox())));
    // unchecked_narrow lets the wrong interface through, and the server then rejects getForward on
    // a Messenger with BAD_OPERATION.
    assertThrows(BAD_OPERATION.class, () -> ForwarderHelper.unchecked_narrow(m).getForward());
    // Extracting from an Any that was never given a value raises BAD_OPERATION.
    assertThrows(BAD_OPERATION.class, () -> PostDescSeqHelper.extract(client.create_any()));
    assertThrows(BAD_OPERATION.class, () -> IdentifierHelper.extract(client.create_any()));

    OutputStream negative = client.create_output_stream();
    // A negative sequence length is rejected as MARSHAL.
    negative.write_long(-1);
    assertThrows(MARSHAL.class, () -> PostDescSeqHelper.read(negative.create_input_stream()));
    OutputStream tooLong = client.create_output_stream();
    // The stream announces 1000 elements but holds only one string, so the read runs out of data
    // and raises MARSHAL.
    tooLong.write_long(1000);
    tooLong.write_string("only one");
    assertThrows(MARSHAL.class, () -> PostDescSeqHelper.read(tooLong.create_input_stream()));
    OutputStream otherId = client.create_output_stream();
    // The stream begins with PostDesc's repository id instead of NoForward's, so reading the
    // exception fails.
    otherId.write_string(PostDescHelper.id());
    assertThrows(MARSHAL.class, () -> NoForwardHelper.read(otherId.create_input_stream()));
  }

  @Test
  void tiesHandCallsToReplacedDelegatesAndReportTheirPoa() throws Exception {
    // The two-argument tie constructor fixes the POA that _default_POA returns.
    assertSame(poa, new MessengerPOATie(new Mailbox(), poa)._default_POA());
    assertSame(poa, new BroadcasterPOATie(new Channel(), poa)._default_POA());
    Forward first = new Forward();
    Forward second = new Forward();
    ForwarderPOATie tie = new ForwarderPOATie(first, poa);
    assertSame(poa, tie._default_POA());
    Forwarder forwarder = ForwarderHelper.narrow(remote(poa.servant_to_reference(tie)));
    forwarder.setForward("bob");
    // Replaces the implementation behind the same object reference: the next remote call reaches
    // second, and first keeps the value it got earlier.
    tie._delegate(second);
    forwarder.setForward("carol");
    assertEquals("bob", first.to);
    assertEquals("carol", second.to);
  }

  /**
   * Keeps each post as a PostDesc from its recipient, and the thread of the last call.
   */
  static class Mailbox implements MessengerOperations {
    /**
     * Entries store the recipient, not a sender, in from.
     */
    final List<PostDesc> posts = new ArrayList<PostDesc>();
    /**
     * Written on whichever thread runs the call and read by the test thread, so it is volatile.
     */
    volatile Thread thread;

    public synchronized void post(String to, String message) {
      thread = Thread.currentThread();
      posts.add(new PostDesc(to, message));
    }

    public synchronized PostDesc[] receivePosts() {
      return posts.toArray(new PostDesc[0]);
    }
  }

  /**
   * Keeps the forward target until it is cancelled.
   */
  static class Forward implements ForwarderOperations {
    /**
     * Package-visible and volatile so tests can read what a remote call set.
     */
    volatile String to;

    public void setForward(String to) {
      this.to = to;
    }

    public void cancelForward(String to) {
      if (to.equals(this.to)) {
        this.to = null;
      }
    }

    public String getForward() throws NoForward {
      if (to == null) {
        throw new NoForward();
      }
      return to;
    }
  }

  /**
   * Counts subscriptions and keeps what is posted while one stands.
   */
  static class Channel implements BroadcasterOperations {
    /**
     * Tests read this list directly once the remote calls have returned.
     */
    final List<String> relayed = new ArrayList<String>();
    private int subscribers;

    public synchronized void subscribe() {
      subscribers++;
    }

    public synchronized void post(String message) {
      if (subscribers > 0) {
        relayed.add(message);
      }
    }

    public synchronized void unsubscribe() {
      subscribers--;
    }
  }
}
