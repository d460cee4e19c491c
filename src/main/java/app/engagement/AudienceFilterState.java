/*
 * Collects the per-filter outcome for one audience and turns it into a zzfi.zzc result. Each
 * EventData passed to applyFilterResult sets bits in resultBits and dynamicResultBits by filter
 * id. It also keeps the latest event time per filter and appends sequence times, all in seconds.
 * toAudienceResult then packs this state into the proto, together with previousResults when
 * present. The two-argument constructor starts empty with isNew true, while the seven-argument one
 * seeds state from stored values with isNew false.
 */
package app.engagement;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.zzfi;
import com.google.android.gms.internal.measurement.zzix;
import com.google.android.gms.internal.measurement.zzob;
import com.google.android.gms.measurement.internal.zzbi;
import com.google.android.gms.measurement.internal.zzmz;
import com.google.android.gms.measurement.internal.zzy;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AudienceFilterState {
    public final AudienceEvaluator evaluator;
    public String appId;
    public boolean isNew;
    /**
     * Bit n holds the last non-null result given for filter n; bits for filters never reported
     * keep their seeded value, or false.
     */
    public BitSet resultBits;
    public BitSet dynamicResultBits;
    public Map<Integer, Long> eventTimestamps;
    /**
     * Per filter, the sequence times in seconds, appended in arrival order and sorted only when
     * toAudienceResult runs.
     */
    public Map<Integer, List<Long>> sequenceTimestamps;
    public zzfi.zzl previousResults;

    public AudienceFilterState(AudienceEvaluator evaluator, String appId) {
        this.evaluator = evaluator;
        this.appId = appId;
        isNew = true;
        resultBits = new BitSet();
        dynamicResultBits = new BitSet();
        eventTimestamps = new ArrayMap<>();
        sequenceTimestamps = new ArrayMap<>();
    }

    public final void applyFilterResult(@NonNull EventData data) {
        int filterId = data.getFilterId();
        Boolean dynamicResult = data.dynamicResult;
        if (dynamicResult != null) {
            // A null result leaves the bit untouched; BitSet.set throws IndexOutOfBoundsException
            // for a negative filter id.
            dynamicResultBits.set(filterId, dynamicResult.booleanValue());
        }
        Boolean result = data.result;
        if (result != null) {
            resultBits.set(filterId, result.booleanValue());
        }
        if (data.eventTimestamp != null) {
            Long previous = eventTimestamps.get(filterId);
            // Milliseconds become whole seconds by truncation, e.g. 1,234,567 becomes 1234. The
            // map keeps only the largest value, so an older or same-second event does not replace
            // it.
            long seconds = data.eventTimestamp / 1000L;
            if (previous == null || seconds > previous) {
                eventTimestamps.put(filterId, seconds);
            }
        }
        if (data.sequenceTimestamp != null) {
            List<Long> list = sequenceTimestamps.get(filterId);
            if (list == null) {
                list = new ArrayList<>();
                sequenceTimestamps.put(filterId, list);
            }
            // Clearing happens before the add below, so the list ends up holding just this event's
            // time.
            if (data.shouldClearSequence()) {
                list.clear();
            }
            if (zzob.zza() && evaluator.zze().zzf(appId, zzbi.zzbg) && data.shouldReplaceSequence()) {
                list.clear();
            }
            // With this flag on, each timestamp is stored only once.
            if (zzob.zza() && evaluator.zze().zzf(appId, zzbi.zzbg)) {
                long sequenceSeconds = data.sequenceTimestamp / 1000L;
                if (!list.contains(sequenceSeconds)) {
                    list.add(Long.valueOf(sequenceSeconds));
                }
                return;
            }
            // Without the check, duplicates stay: 5000 ms and 5999 ms both store 5.
            list.add(Long.valueOf(data.sequenceTimestamp.longValue() / 1000L));
        }
    }

    @NonNull
    public final zzfi.zzc toAudienceResult(int audienceId) {
        zzfi.zzc.zza builder = zzfi.zzc.zzb();
        builder.zza(audienceId);
        builder.zza(isNew);
        // Left out of the proto when null, as it is after the two-argument constructor.
        zzfi.zzl previous = previousResults;
        if (previous != null) {
            builder.zza(previous);
        }
        zzfi.zzl.zza resultsBuilder = zzfi.zzl.zze().zzb(zzmz.LlLI1(resultBits)).zzd(zzmz.LlLI1(dynamicResultBits));
        ArrayList timestampList;
        // eventTimestamps can be null when the seeding constructor was given null; then no
        // timestamp entries are added.
        if (eventTimestamps == null) {
            timestampList = null;
        } else {
            timestampList = new ArrayList<>(eventTimestamps.size());
            for (Integer key : eventTimestamps.keySet()) {
                int intValue = key;
                Long timestamp = eventTimestamps.get(intValue);
                if (timestamp != null) {
                    timestampList.add((zzfi.zzd) (zzix) zzfi.zzd.zzc().zza(intValue).zza(timestamp.longValue()).zzab());
                }
            }
        }
        if (timestampList != null) {
            resultsBuilder.zza(timestampList);
        }
        List sequenceList;
        if (sequenceTimestamps == null) {
            sequenceList = Collections.emptyList();
        } else {
            ArrayList sequences = new ArrayList<>(sequenceTimestamps.size());
            sequenceList = sequences;
            for (Integer key : sequenceTimestamps.keySet()) {
                zzfi.zzm.zza sequenceBuilder = zzfi.zzm.zzc().zza(key.intValue());
                List timestamps = sequenceTimestamps.get(key);
                if (timestamps != null) {
                    // Sorts the stored list in place, so the state itself is left in ascending
                    // order.
                    Collections.sort(timestamps);
                    sequenceBuilder.zza(timestamps);
                }
                // A filter whose list is null still gets an entry carrying only its id.
                sequences.add((zzfi.zzm) (zzix) sequenceBuilder.zzab());
            }
        }
        resultsBuilder.zzc(sequenceList);
        builder.zza(resultsBuilder);
        return (zzfi.zzc) (zzix) builder.zzab();
    }

    public AudienceFilterState(AudienceEvaluator evaluator, String appId, zzfi.zzl previousResults, BitSet resultBits, BitSet dynamicResultBits, Map<Integer, Long> eventTimestamps, Map<Integer, Long> latestSequenceTimestamps) {
        this.evaluator = evaluator;
        this.appId = appId;
        // The BitSets and map are kept by reference, so updates here change the caller's objects.
        this.resultBits = resultBits;
        this.dynamicResultBits = dynamicResultBits;
        this.eventTimestamps = eventTimestamps;
        // Each stored latest sequence time becomes a one-element list, so later applyFilterResult
        // calls append to it.
        sequenceTimestamps = new ArrayMap<>();
        if (latestSequenceTimestamps != null) {
            for (Integer key : latestSequenceTimestamps.keySet()) {
                List<Long> list = new ArrayList<>();
                list.add(latestSequenceTimestamps.get(key));
                sequenceTimestamps.put(key, list);
            }
        }
        isNew = false;
        this.previousResults = previousResults;
    }

    /**
     * Same as the seven-argument constructor; the zzy argument is not used.
     */
    public AudienceFilterState(AudienceEvaluator evaluator, String appId, zzfi.zzl previousResults, BitSet resultBits, BitSet dynamicResultBits, Map<Integer, Long> eventTimestamps, Map<Integer, Long> latestSequenceTimestamps, zzy unused) {
        this(evaluator, appId, previousResults, resultBits, dynamicResultBits, eventTimestamps, latestSequenceTimestamps);
    }

    /**
     * Same as the two-argument constructor; the zzy argument is not used.
     */
    public AudienceFilterState(AudienceEvaluator evaluator, String appId, zzy unused) {
        this(evaluator, appId);
    }

    public static BitSet getResultBits(AudienceFilterState state) {
        // Returns the live BitSet, not a copy.
        return state.resultBits;
    }
}
