// Stand-in for the Google Cloud Speech-to-Text v1 service, which cannot be had here: a local
// plain-text gRPC server for the one call the app makes, Speech/Recognize. It answers with one
// result whose text says what it received: the audio length in seconds (LINEAR16, a WAV header
// skipped), the sample rate, the channel count and the language. It checks no credentials.
// start() binds a free local port and sets the "speech.endpoint" system property, which the app
// reads as the SpeechClient's endpoint. gRPC finds no channel transport on its own under
// Robolectric (it looks for Android's), so start() also registers the JVM one that serves here.
package localspeech;

import com.google.cloud.speech.v1.RecognitionConfig;
import com.google.cloud.speech.v1.RecognizeRequest;
import com.google.cloud.speech.v1.RecognizeResponse;
import com.google.cloud.speech.v1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1.SpeechRecognitionResult;
import com.google.protobuf.ByteString;

import io.grpc.ManagedChannelRegistry;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelProvider;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ServerCalls;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Locale;

public final class LocalSpeechServer {
    public static final String ENDPOINT_PROPERTY = "speech.endpoint";

    static final MethodDescriptor<RecognizeRequest, RecognizeResponse> RECOGNIZE =
            MethodDescriptor.<RecognizeRequest, RecognizeResponse>newBuilder()
                    .setType(MethodDescriptor.MethodType.UNARY)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName("google.cloud.speech.v1.Speech", "Recognize"))
                    .setRequestMarshaller(ProtoUtils.marshaller(RecognizeRequest.getDefaultInstance()))
                    .setResponseMarshaller(ProtoUtils.marshaller(RecognizeResponse.getDefaultInstance()))
                    .build();

    private static NettyChannelProvider TRANSPORT;
    private final Server server;

    private LocalSpeechServer(Server server) {
        this.server = server;
    }

    public static synchronized LocalSpeechServer start() throws IOException {
        ServerServiceDefinition service = ServerServiceDefinition.builder("google.cloud.speech.v1.Speech")
                .addMethod(RECOGNIZE, ServerCalls.asyncUnaryCall((request, observer) -> {
                    if (!request.hasConfig() || !request.hasAudio() || request.getAudio().getContent().isEmpty()) {
                        observer.onError(Status.INVALID_ARGUMENT.withDescription("RecognitionConfig and audio content are required.").asRuntimeException());
                        return;
                    }
                    observer.onNext(recognize(request));
                    observer.onCompleted();
                }))
                .build();
        if (TRANSPORT == null) {
            TRANSPORT = new NettyChannelProvider();
            ManagedChannelRegistry.getDefaultRegistry().register(TRANSPORT);
        }
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress("localhost", 0)).addService(service).build().start();
        System.setProperty(ENDPOINT_PROPERTY, "localhost:" + server.getPort());
        return new LocalSpeechServer(server);
    }

    public void stop() {
        System.clearProperty(ENDPOINT_PROPERTY);
        server.shutdownNow();
    }

    static RecognizeResponse recognize(RecognizeRequest request) {
        RecognitionConfig config = request.getConfig();
        int channels = Math.max(1, config.getAudioChannelCount());
        int rate = config.getSampleRateHertz();
        double seconds = rate > 0 ? samples(request.getAudio().getContent()) / (2.0 * channels * rate) : 0;
        String text = String.format(Locale.US, "%.1f seconds of audio at %d Hz, %d channel(s), language %s",
                seconds, rate, channels, config.getLanguageCode());
        return RecognizeResponse.newBuilder()
                .addResults(SpeechRecognitionResult.newBuilder()
                        .addAlternatives(SpeechRecognitionAlternative.newBuilder().setTranscript(text).setConfidence(1f))
                        .setLanguageCode(config.getLanguageCode()))
                .build();
    }

    /** The number of audio bytes: those of the "data" chunk when the content is a WAV file. */
    private static int samples(ByteString content) {
        if (content.size() < 12 || !content.substring(0, 4).toStringUtf8().equals("RIFF")) {
            return content.size();
        }
        int offset = 12;
        while (offset + 8 <= content.size()) {
            int size = (content.byteAt(offset + 4) & 0xFF) | (content.byteAt(offset + 5) & 0xFF) << 8
                    | (content.byteAt(offset + 6) & 0xFF) << 16 | (content.byteAt(offset + 7) & 0xFF) << 24;
            if (content.substring(offset, offset + 4).toStringUtf8().equals("data")) {
                return Math.min(size, content.size() - offset - 8);
            }
            offset += 8 + size + (size & 1);
        }
        return 0;
    }
}
