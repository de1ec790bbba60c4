package client.settings;

import com.google.api.gax.rpc.n0_2;
import com.google.api.gax.rpc.o_2;
import com.google.api.gax.rpc.s0_2;
import com.google.api.gax.rpc.t0_2;

import java.util.ArrayList;
import java.util.Set;

import time.DurationUtil;

import collect.ReadOnlyList;
import collect.ReadOnlyListIterator;
import collect.ReadOnlyMap;
import collect.ReadOnlyMapBuilder;
import collect.ReadOnlySet;
import collect.RegularReadOnlyMap;

import app.kotlinx.SupportUtils;

public final class ClientSettingsBuilder extends s0_2 {
 public final com.google.api.gax.rpc.w0_2 simpleCallSettings;
 public final com.google.api.gax.rpc.e0_2 pagedCallSettings;
 public final com.google.api.gax.rpc.w0_2 batchCallSettings;
 public final com.google.api.gax.rpc.w0_2 bidiStreamingCallSettings;
 public final com.google.api.gax.rpc.w0_2 serverStreamingCallSettings;
  
 public static final RegularReadOnlyMap retryCodeDefinitions;
 static {
  ReadOnlyMapBuilder definitions = ReadOnlyMap.builder();
  Set< n0_2 > codes = null;
  codes = ReadOnlySet.copyOf( SupportUtils.newArrayListOf( new n0_2[] { n0_2.DEADLINE_EXCEEDED, n0_2.UNAVAILABLE } ) );
  definitions.put( "idempotent", codes );
  codes = ReadOnlySet.copyOf( new ArrayList< n0_2 >() );
  definitions.put( "non_idempotent", codes );
  retryCodeDefinitions = definitions.build();
 } // end static
  
  public static final RegularReadOnlyMap retryParamDefinitions;
  static {
    ReadOnlyMapBuilder definitions = ReadOnlyMap.builder();
    retry.RetryConfigBuilder settingsBuilder = null;
   settingsBuilder = retry.RetryConfig.newBuilder();
    settingsBuilder.initialRetryDelay = DurationUtil.ofMillis( 100L );
    settingsBuilder.setRetryDelayMultiplier( 1.3 );
    settingsBuilder.maxRetryDelay = DurationUtil.ofMillis( 60000L );
    settingsBuilder.initialRpcTimeout = DurationUtil.ofMillis( 90000L );
    settingsBuilder.resetRpcTimeoutMultiplier();
    settingsBuilder.maxRpcTimeout = DurationUtil.ofMillis( 90000L );
    settingsBuilder.setTotalTimeout( DurationUtil.ofMillis( 600000L ) );
    definitions.put( "default", settingsBuilder.build() );
    retryParamDefinitions = definitions.build();
  } // end static


 public static void applyDefaults(ClientSettingsBuilder clientSettingsBuilder) {
   clientSettingsBuilder.simpleCallSettings.c( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) ).b( (retry.RetryConfig) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
   clientSettingsBuilder.pagedCallSettings.f( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) );
   clientSettingsBuilder.pagedCallSettings.e( (retry.RetryConfig) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
   clientSettingsBuilder.batchCallSettings.c( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) ).b( (retry.RetryConfig) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
   clientSettingsBuilder.bidiStreamingCallSettings.c( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) ).b( (retry.RetryConfig) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
   clientSettingsBuilder.serverStreamingCallSettings.c( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) ).b( (retry.RetryConfig) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
 } // end applyDefaults()

  public ClientSettingsBuilder() {
    super( (o_2) null );
    this.simpleCallSettings = new com.google.api.gax.rpc.w0_2();
    this.pagedCallSettings = new com.google.api.gax.rpc.e0_2( ClientSettings2.sharedCache );
    this.batchCallSettings = new com.google.api.gax.rpc.w0_2();
    this.bidiStreamingCallSettings = new com.google.api.gax.rpc.w0_2();
    this.serverStreamingCallSettings = new com.google.api.gax.rpc.w0_2();
    ReadOnlyList.of( this.simpleCallSettings, this.pagedCallSettings, this.batchCallSettings, this.bidiStreamingCallSettings );
    applyDefaults( this );
  } // end Constructor

  public ClientSettingsBuilder( ClientSettings2 clientSettings ) {
    super( clientSettings );
   this.simpleCallSettings = clientSettings.simpleCallSettings.a();
   this.pagedCallSettings = new com.google.api.gax.rpc.e0_2( clientSettings.pagedCallSettings );
   this.batchCallSettings = clientSettings.batchCallSettings.a();
   this.bidiStreamingCallSettings = clientSettings.bidiStreamingCallSettings.a();
   this.serverStreamingCallSettings = clientSettings.serverStreamingCallSettings.a();
   ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
   Object[] callSettings = new Object[] { this.simpleCallSettings, this.pagedCallSettings, this.batchCallSettings, this.bidiStreamingCallSettings, this.serverStreamingCallSettings };
   SupportUtils.checkNotNullElements( 5, callSettings );
   ReadOnlyList.ofArray( 5, callSettings );
  } // end Constructor
 
 @Override
 public final t0_2 build() {
  return new ClientSettings2( this );
 } // end build()

} // end class ClientSettingsBuilder
