package app.db.dao;

/**
 * 作画信息
 */
public interface PaintInfoDao {
}
