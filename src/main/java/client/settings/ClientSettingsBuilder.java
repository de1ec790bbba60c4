/*
 * Configures retry behaviour for five call types before they are frozen into a ClientSettings2.
 * Two static tables, built at class load, name retryable status codes and retry timing.
 * applyDefaults copies one entry from each table onto every call builder. The no-argument
 * constructor creates fresh builders and then applies these defaults. The other constructor starts
 * from an existing ClientSettings2 and keeps its values as they are. build() then turns the
 * builders back into a ClientSettings2.
 */
package client.settings;

import com.google.api.gax.retrying.RetrySettings;
import com.google.api.gax.rpc.ClientContext;
import com.google.api.gax.rpc.PagedCallSettings;
import com.google.api.gax.rpc.StatusCode;
import com.google.api.gax.rpc.StubSettings;
import com.google.api.gax.rpc.UnaryCallSettings;

import java.util.ArrayList;
import java.util.Set;

import org.threeten.bp.Duration;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableListIterator;

import app.kotlinx.SupportUtils;

public final class ClientSettingsBuilder extends StubSettings.Builder {
 public final UnaryCallSettings.Builder simpleCallSettings;
 public final PagedCallSettings.Builder pagedCallSettings;
 public final UnaryCallSettings.Builder batchCallSettings;
 public final UnaryCallSettings.Builder bidiStreamingCallSettings;
 public final UnaryCallSettings.Builder serverStreamingCallSettings;
  
 /**
  * Maps a policy name to a set of status codes. "idempotent" retries on DEADLINE_EXCEEDED and
  * UNAVAILABLE. "non_idempotent" holds an empty set, so a call using it is never retried. The
  * shown code applies only "idempotent".
  */
 public static final ImmutableMap retryCodeDefinitions;
 static {
  ImmutableMap.Builder definitions = ImmutableMap.builder();
  Set< StatusCode.Code > codes = null;
  codes = ImmutableSet.copyOf( SupportUtils.newArrayListOf( new StatusCode.Code[] { StatusCode.Code.DEADLINE_EXCEEDED, StatusCode.Code.UNAVAILABLE } ) );
  definitions.put( "idempotent", codes );
  codes = ImmutableSet.copyOf( new ArrayList< StatusCode.Code >() );
  definitions.put( "non_idempotent", codes );
  retryCodeDefinitions = definitions.build();
 } // end static
  
  /**
   * Retry delays grow by 1.3 from 100 ms, giving 100, 130, 169, 219.7 ms and so on, capped at
   * 60000 ms. Each attempt's timeout stays at 90000 ms because the multiplier is 1.0. The whole
   * sequence stops once 600000 ms have passed.
   */
  public static final ImmutableMap retryParamDefinitions;
  static {
    ImmutableMap.Builder definitions = ImmutableMap.builder();
    RetrySettings.Builder settingsBuilder = null;
   settingsBuilder = RetrySettings.newBuilder();
    settingsBuilder.setInitialRetryDelay( Duration.ofMillis( 100L ) );
    settingsBuilder.setRetryDelayMultiplier( 1.3 );
    settingsBuilder.setMaxRetryDelay( Duration.ofMillis( 60000L ) );
    settingsBuilder.setInitialRpcTimeout( Duration.ofMillis( 90000L ) );
    settingsBuilder.setRpcTimeoutMultiplier( 1.0 );
    settingsBuilder.setMaxRpcTimeout( Duration.ofMillis( 90000L ) );
    settingsBuilder.setTotalTimeout( Duration.ofMillis( 600000L ) );
    definitions.put( "default", settingsBuilder.build() );
    retryParamDefinitions = definitions.build();
  } // end static


 /**
  * Entries are looked up by string key; ImmutableMap.get returns null for an unknown key, so a
  * misspelled name would pass null to the setters. Both static tables are filled at class
  * initialisation, before any instance can reach this method.
  */
 public static void applyDefaults(ClientSettingsBuilder clientSettingsBuilder) {
   clientSettingsBuilder.simpleCallSettings.setRetryableCodes( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) ).setRetrySettings( (RetrySettings) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
   clientSettingsBuilder.pagedCallSettings.setRetryableCodes( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) );
   clientSettingsBuilder.pagedCallSettings.setRetrySettings( (RetrySettings) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
   clientSettingsBuilder.batchCallSettings.setRetryableCodes( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) ).setRetrySettings( (RetrySettings) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
   clientSettingsBuilder.bidiStreamingCallSettings.setRetryableCodes( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) ).setRetrySettings( (RetrySettings) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
   clientSettingsBuilder.serverStreamingCallSettings.setRetryableCodes( (Set) ClientSettingsBuilder.retryCodeDefinitions.get( "idempotent" ) ).setRetrySettings( (RetrySettings) ClientSettingsBuilder.retryParamDefinitions.get( "default" ) );
 } // end applyDefaults()

  /**
   * No ClientContext is given here. applyDefaults runs last, so all five call builders leave this
   * constructor with the idempotent codes and default retry parameters.
   */
  public ClientSettingsBuilder() {
    super( (ClientContext) null );
    this.simpleCallSettings = UnaryCallSettings.newUnaryCallSettingsBuilder();
    this.pagedCallSettings = new PagedCallSettings.Builder( ClientSettings2.sharedCache );
    this.batchCallSettings = UnaryCallSettings.newUnaryCallSettingsBuilder();
    this.bidiStreamingCallSettings = UnaryCallSettings.newUnaryCallSettingsBuilder();
    this.serverStreamingCallSettings = UnaryCallSettings.newUnaryCallSettingsBuilder();
    ImmutableList.of( this.simpleCallSettings, this.pagedCallSettings, this.batchCallSettings, this.bidiStreamingCallSettings );
    applyDefaults( this );
  } // end Constructor

  /**
   * Each builder is derived from the matching built settings, and defaults are not applied. The
   * copy therefore keeps whatever retry codes and parameters the source had.
   */
  public ClientSettingsBuilder( ClientSettings2 clientSettings ) {
    super( clientSettings );
   this.simpleCallSettings = clientSettings.simpleCallSettings.toBuilder();
   this.pagedCallSettings = new PagedCallSettings.Builder( clientSettings.pagedCallSettings );
   this.batchCallSettings = clientSettings.batchCallSettings.toBuilder();
   this.bidiStreamingCallSettings = clientSettings.bidiStreamingCallSettings.toBuilder();
   this.serverStreamingCallSettings = clientSettings.serverStreamingCallSettings.toBuilder();
   UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
   Object[] callSettings = new Object[] { this.simpleCallSettings, this.pagedCallSettings, this.batchCallSettings, this.bidiStreamingCallSettings, this.serverStreamingCallSettings };
   ImmutableList.copyOf( callSettings );
  } // end Constructor
 
 @Override
 public final StubSettings build() {
  // Creates a new ClientSettings2 that calls build() on each of the five call builders, so later
  // edits to this builder do not affect it.
  return new ClientSettings2( this );
 } // end build()

} // end class ClientSettingsBuilder
