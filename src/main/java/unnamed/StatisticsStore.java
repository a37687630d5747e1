/*
 * Keeps a UsageStatistics snapshot as a single record in the statitisticsStore record store,
 * through a singleton created on first use. save writes nine int counters and then the session
 * start and end as longs, and load reads them back in the same order, so the two lists must change
 * together. Both methods are synchronized and wrap their record store access in open and close.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Date;

public class StatisticsStore extends RecordStoreHolder {
	private long lastSaveTime = 0L;
	private static StatisticsStore instance = null;

	private StatisticsStore() {
		super("statitisticsStore");
	}

	public static synchronized StatisticsStore getInstance() {
		if (instance == null) {
			instance = new StatisticsStore();
		}
		return instance;
	}

	public synchronized void save(UsageStatistics statistics, boolean forced) {
		long currentTime = new Date().getTime();

		// Unforced saves happen at most once a minute: after a save at time T, a call at T+30000
		// ms is skipped and one at T+60001 ms writes. The save time is recorded even when writing
		// failed.
		if ((forced) || (currentTime - lastSaveTime > 60000L)) {
			open();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(buf);
			try {
				dos.writeInt(statistics.getSearchCount());
				dos.writeInt(statistics.getBidCount());
				dos.writeInt(statistics.getBuyNowCount());
				dos.writeInt(statistics.getItemCount());
				dos.writeInt(statistics.getMaxNextCount());
				dos.writeInt(statistics.getMaxPrevCount());
				dos.writeInt(statistics.getCategoriesAllCount());
				dos.writeInt(statistics.getCategoriesSpecCount());
				dos.writeInt(statistics.getApiCalls());

				dos.writeLong(statistics.getLastSessionStart());
				dos.writeLong(statistics.getLastSessionEnd());

				dos.close();

				byte[] statisticsRecord = buf.toByteArray();
				// With exactly one record it is overwritten in place; otherwise a new record is
				// appended.
				int index = recordStore.getNumRecords();
				if (index == 1) {
					recordStore.setRecord(index, statisticsRecord, 0,
							statisticsRecord.length);
				} else {
					recordStore.addRecord(statisticsRecord, 0,
							statisticsRecord.length);
				}
			} catch (Exception e) {
			}
			close();
			lastSaveTime = currentTime;
		}
	}

	public synchronized UsageStatistics load() {
		open();
		UsageStatistics statistics = new UsageStatistics();
		try {
			int index = recordStore.getNumRecords();
			// Any record count other than one deletes the store and returns null, so the next save
			// starts with an empty store.
			if (index != 1) {
				delete();
				return null;
			}

			byte[] statisticsRecord = recordStore.getRecord(index);
			DataInputStream dis = new DataInputStream(
					new ByteArrayInputStream(statisticsRecord));

			statistics.setSearchCount(dis.readInt());
			statistics.setBidCount(dis.readInt());
			statistics.setBuyNowCount(dis.readInt());
			statistics.setItemCount(dis.readInt());
			statistics.setMaxNextCount(dis.readInt());
			statistics.setMaxPrevCount(dis.readInt());
			statistics.setCategoriesAllCount(dis.readInt());
			statistics.setCategoriesSpecCount(dis.readInt());
			statistics.setApiCalls(dis.readInt());

			// The stored longs come back as Date objects.
			statistics.setLastSessionStart(new Date(dis.readLong()));
			statistics.setLastSessionEnd(new Date(dis.readLong()));

			close();
			return statistics;
		} catch (Exception e) {
		}
		close();
		return null;
	}
}
