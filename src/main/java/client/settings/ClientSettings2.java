package client.settings;

import com.google.api.gax.rpc.f0_2;
import com.google.api.gax.rpc.s0_2;
import com.google.api.gax.rpc.t0_2;
import com.google.api.gax.rpc.x0_2;
import com.google.gson.internal.e_2;

public final class ClientSettings2 extends t0_2 {
 public static final com.google.gson.internal.d_2 lruCache = new com.google.gson.internal.d_2( 5 );
 public static final e_2 sharedCache = new e_2( 5 );
 public final x0_2 simpleCallSettings;
 public final f0_2 pagedCallSettings;
 public final x0_2 batchCallSettings;
 public final x0_2 bidiStreamingCallSettings;
 public final x0_2 serverStreamingCallSettings;
  
  public ClientSettings2( ClientSettingsBuilder builder ) {
    super( builder );
    this.simpleCallSettings = builder.simpleCallSettings.a();
    this.pagedCallSettings = new f0_2( builder.pagedCallSettings );
    this.batchCallSettings = builder.batchCallSettings.a();
    this.bidiStreamingCallSettings = builder.bidiStreamingCallSettings.a();
    this.serverStreamingCallSettings = builder.serverStreamingCallSettings.a();
  } // end Constructor

  @Override
  public final s0_2 toBuilder() {
    return new ClientSettingsBuilder( this );
  } // end toBuilder()

} // end class ClientSettings2
