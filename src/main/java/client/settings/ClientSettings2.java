/*
 * Holds immutable per-call settings for five kinds of calls, each built once from a
 * ClientSettingsBuilder. ClientSettingsBuilder and ClientSettings2 convert into each other through
 * build() and toBuilder().
 */
package client.settings;

import com.google.api.gax.rpc.PagedCallSettings;
import com.google.api.gax.rpc.StubSettings;
import com.google.api.gax.rpc.UnaryCallSettings;
import com.google.gson.internal.e_2;

import app.measurement.FlagProvider;

public final class ClientSettings2 extends StubSettings {
 public static final FlagProvider lruCache = new FlagProvider( 5 );
 /**
  * Passed to the PagedCallSettings.Builder in the no-argument ClientSettingsBuilder constructor,
  * so every freshly built settings object shares this one instance.
  */
 public static final e_2 sharedCache = new e_2( 5 );
 public final UnaryCallSettings simpleCallSettings;
 public final PagedCallSettings pagedCallSettings;
 public final UnaryCallSettings batchCallSettings;
 public final UnaryCallSettings bidiStreamingCallSettings;
 public final UnaryCallSettings serverStreamingCallSettings;
  
  /**
   * The builder is read only here; later changes to it do not reach this object's fields.
   */
  public ClientSettings2( ClientSettingsBuilder builder ) {
    super( builder );
    this.simpleCallSettings = builder.simpleCallSettings.build();
    this.pagedCallSettings = builder.pagedCallSettings.build();
    this.batchCallSettings = builder.batchCallSettings.build();
    this.bidiStreamingCallSettings = builder.bidiStreamingCallSettings.build();
    this.serverStreamingCallSettings = builder.serverStreamingCallSettings.build();
  } // end Constructor

  @Override
  public final StubSettings.Builder toBuilder() {
    // Goes through the copying ClientSettingsBuilder constructor, which does not reapply defaults,
    // so the returned builder keeps these settings.
    return new ClientSettingsBuilder( this );
  } // end toBuilder()

} // end class ClientSettings2
