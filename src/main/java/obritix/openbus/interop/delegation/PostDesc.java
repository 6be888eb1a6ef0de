package obritix.openbus.interop.delegation;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Tipo do conteúdo de uma postagem. Representa o autor da postagem e o
 * conteúdo da mensagem postada.
 */
public final class PostDesc implements IDLEntity {
  public PostDesc() {
  }

  /**
   * Construtor da classe.
   * 
   * @param from Login do autor.
   * @param message Conteúdo da mensagem.
   */
  public PostDesc(String from, String message) {
    this.from = from;
    this.message = message;
  }

  /**
   * from and message both start as "". A default-constructed instance therefore marshals with an
   * empty author.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Login do autor.
   */
  public String from = "";

  /**
   * Conteúdo da mensagem.
   */
  public String message = "";

}
